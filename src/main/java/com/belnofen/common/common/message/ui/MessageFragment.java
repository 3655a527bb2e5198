/*
 * Messages tab built on BaseListFragment without a presenter. MessageBinder is registered for
 * MessageItem rows. The first page loads in initData, and the list refreshes whenever the tab is
 * shown again. Each load asks a new MessageModel for the current page and gives the rows to
 * loadSuccess. It then fetches the user state, caches it in CMemoryData and posts it. Errors go to
 * loadFail.
 */
package com.belnofen.common.common.message.ui;

import com.belnofen.common.common.message.model.MessageItem;
import com.belnofen.common.common.message.model.MessageListResponse;
import com.belnofen.common.common.message.model.MessageModel;
import com.belnofen.common.common.user.model.UserModel;
import com.belnofen.common.config.CMemoryData;
import com.belnofen.common.manager.event.BusManager;
import com.belnofen.common.model.event.MessageWhenReadEvent;
import com.belnofen.common.model.http.callback.ObserverOnNextListener;
import com.belnofen.common.presenter.IPresenter;
import com.belnofen.common.view.pagestate.listpage.BaseListFragment;

/**
 * Messages tab: the user's messages, page by page. Listing marks them read, so the user state is
 * fetched again and posted as MessageWhenReadEvent to clear the red dot.
 */
public class MessageFragment extends BaseListFragment<IPresenter> {

    /**
     * Left empty because this fragment calls its models directly.
     */
    @Override
    protected void initPresenter() {
    }

    @Override
    public void registerDate() {
        // MessageItem must be registered before loadSuccess delivers rows, so each row has a
        // binder.
        register(MessageItem.class, new MessageBinder());
    }

    @Override
    public void initData() {
        super.initData();
        // The first page is requested right after the base list setup.
        loadData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing the tab again reloads the list, so new messages and read marks appear.
        if (!hidden) {
            refresh();
        }
    }

    @Override
    public void loadData() {
        // The page number comes from the list page, and a new model is made for each load.
        new MessageModel(mActivity).getMessageList(getPage(), new ObserverOnNextListener<MessageListResponse>() {
            @Override
            public void onNext(MessageListResponse response) {
                loadSuccess(response.getList());
                // The state is fetched only after a successful listing, so it reflects the
                // messages the server has just marked read.
                new UserModel(mActivity).getUserState(state -> {
                    // A null state posts nothing and keeps the cached state.
                    if (state != null) {
                        CMemoryData.setUserState(state);
                        BusManager.getBus().post(new MessageWhenReadEvent(state));
                    }
                });
            }

            @Override
            public void onError(String code, String msg) {
                // The server's message is handed to the list page's failure display.
                loadFail(msg);
            }
        });
    }
}
