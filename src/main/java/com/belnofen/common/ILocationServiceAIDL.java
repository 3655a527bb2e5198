/*
 * Defines a Binder interface with two calls, basicTypes and an argument-free onFinishBind, in the
 * usual Stub/Proxy form. Stub.asInterface hands back the local Stub when the binder is in the same
 * process, and otherwise wraps it in a Proxy. The Proxy packs arguments into a Parcel after an
 * interface token and sends them under a numbered code. Stub.onTransact checks the token, reads
 * the values back in the same order and calls the subclass's methods. Each Proxy method and its
 * matching switch case must write and read the same fields in the same order, or the values shift.
 */
package com.belnofen.common;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ILocationServiceAIDL extends IInterface {


    /***
     * 类 Stub 提供 Binder 对象。
     * <p>
     * 跨进程时由内部类 Proxy 作为 Binder 代理对象。
     * 通过 ILocationServiceAIDL.Stub.asInterface(android.os.IBinder) 方法获得接口对象。
     */
    abstract class Stub extends Binder implements ILocationServiceAIDL {

        /**
         * Used as the token that Proxy writes and enforceInterface checks; a mismatch makes the
         * call fail on the receiving side.
         */
        private static final String DESCRIPTOR = "com.belnofen.common.ILocationServiceAIDL";

        /***
         * 表示调用 basicTypes 方法的整数代码（Integer code），当服务端接收到此代码时，它将从数据包（Parcel）中执行相应的方法；
         */
        static final int TRANSACTION_basicTypes = (IBinder.FIRST_CALL_TRANSACTION + 0);
        /**
         * Both ends dispatch on this number, so they must agree on it; it is one above the
         * basicTypes code.
         */
        static final int TRANSACTION_onFinishBind = (IBinder.FIRST_CALL_TRANSACTION + 1);

        /***
         * 将本对象与接口描述符关联。
         */
        public Stub() {
            // Links this object to DESCRIPTOR so that a same-process lookup in asInterface returns
            // it directly.
            this.attachInterface(this, DESCRIPTOR);
        }

        /***
         * 将 IBinder 类型的对象转换为 ILocationServiceAIDL 类型，跨进程时返回代理对象。
         */
        public static ILocationServiceAIDL asInterface(android.os.IBinder binder) {
            if ((binder == null)) {
                return null;
            }
            // Returns the local object only when the binder belongs to this process; across
            // processes it is null.
            IInterface iin = binder.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof ILocationServiceAIDL))) {
                return ((ILocationServiceAIDL) iin);
            }
            // Reached for remote binders, which get wrapped in a Proxy that goes through transact.
            return new Proxy(binder);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int
                flags) throws RemoteException {
            switch (code) {
                // Answers a request for the interface name without checking any token.
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_basicTypes: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    long _arg1;
                    _arg1 = data.readLong();
                    boolean _arg2;
                    // Decodes the boolean that the proxy sent as 1 or 0; any non-zero int counts
                    // as true.
                    _arg2 = (0 != data.readInt());
                    float _arg3;
                    _arg3 = data.readFloat();
                    double _arg4;
                    _arg4 = data.readDouble();
                    String _arg5;
                    _arg5 = data.readString();
                    this.basicTypes(_arg0, _arg1, _arg2, _arg3, _arg4, _arg5);
                    // Marks the reply as free of exceptions so that the caller's readException
                    // returns quietly.
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onFinishBind: {
                    data.enforceInterface(DESCRIPTOR);
                    // Reads nothing after the token, matching the Proxy, which writes only the
                    // token for this code.
                    this.onFinishBind();
                    reply.writeNoException();
                    return true;
                }
            }
            // Codes not listed above go to Binder's default handling.
            return super.onTransact(code, data, reply, flags);
        }

        /***
         * 客户端代理，运行在客户端环境中。
         * 通过 IBinder 接口的 transact 方法将调用发送到远端，并从 reply Parcel 中读取异常。
         */
        private static class Proxy implements ILocationServiceAIDL {
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            /***
             * 将参数写入 Parcel 并发送到远端。
             * @param anInt   an integer
             * @param aLong   a long
             * @param aBoolean     a boolean, <br />
             *                     <ul><li>true</li><li>false</li></ul>
             * @param aFloat  a float
             * @param aDouble a double
             * @param aString a String
             */
            @Override
            public void basicTypes(int anInt, long aLong, boolean aBoolean,
                                   float aFloat, double aDouble, String aString) throws RemoteException {
                // Parcels are taken from the pool and returned in finally, on both the normal and
                // the exception path.
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(anInt);
                    _data.writeLong(aLong);
                    _data.writeInt(((aBoolean) ? (1) : (0)));
                    _data.writeFloat(aFloat);
                    _data.writeDouble(aDouble);
                    _data.writeString(aString);
                    // Blocks until the remote call returns, since flags 0 is not one-way.
                    mRemote.transact(ILocationServiceAIDL.Stub.TRANSACTION_basicTypes, _data, _reply, 0);
                    // Rethrows any exception that the remote side wrote into the reply.
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onFinishBind() throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    // Sends an empty call: the token is the only data.
                    mRemote.transact(ILocationServiceAIDL.Stub.TRANSACTION_onFinishBind, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            public IBinder asBinder() {
                return mRemote;
            }

            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }
        }
    }


    /****
     * 服务端实现的方法。
     * @param anInt   a integer
     * @param aLong   a long
     * @param aBoolean     a boolean<br />
     *                     <ul><li>true</li><li>false</li></ul>
     * @param aFloat  a float
     * @param aDouble a double
     * @param aString a String
     * @throws RemoteException
     */
    void basicTypes(int anInt, long aLong, boolean aBoolean, float
            aFloat, double aDouble, String aString) throws RemoteException;

    /**
     * Takes no arguments, unlike the pid-carrying onFinishBind in ILocationHelperServiceAIDL.
     */
    void onFinishBind() throws RemoteException;
}
