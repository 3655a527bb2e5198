/*
 * Builds the data for an alphabet index bar over a contact list already ordered by pinyin. For
 * each name it takes the first letter of its pinyin from the given map and records where each
 * letter first appears. The results live in three static collections shared across calls and never
 * cleared here, so a letter recorded by an earlier call is not recorded again.
 */
package com.peltevex.wallet.library.ui.contact;

import com.peltevex.wallet.library.util.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ListContantsUtil {

	/**
	 * 记录每个索引字母首次出现时在列表中的位置
	 */
	public static final List<Integer> indexPositionList = new ArrayList<Integer>();

	/**
	 * 保存字母排序，用来显示在右侧
	 */
	public static final List<String> AbcList = new ArrayList<String>();
	/**
	 * 索引字母(或#)对应其首次出现时在列表中的位置
	 */
	public static final HashMap<String, Integer> indexPositionMap = new HashMap<String, Integer>();

	/**
	 * 根据名字拼音首字母记录索引位置
	 * 
	 * @return 全部条目处理成功时返回true
	 */
	public static boolean putNameIndexToMap(List<ContactsDto> datas,HashMap<String, String> map) {
		int size = datas.size();
		Logger.d("TAG","lenght ==========" + size);
		int lastposition = -1;
		try {
			for (int i = 0; i < size; i++) {
				// The map must hold every contact name. A missing name or an empty pinyin string
				// throws, and the catch then ends the whole loop.
				String name = map.get(datas.get(i).getName()).substring(0, 1);
				Logger.d("TAG","name ==========" + name);
				char[] chars = name.toCharArray();
				// 检查name的第一个元素是不是A-Z，如果是则添加到索引对应位置
				if (chars[0] < 'A' || chars[0] > 'Z') {
					// 处理不是以A~Z排序的
					if (!indexPositionMap.containsKey("#")) {
						// Any first character outside A to Z, such as a digit, falls into the
						// single # bucket at the first such position.
						indexPositionMap.put("#", i);
						AbcList.add("#");
						indexPositionList.add(i);
					}
				} else {
					if (!indexPositionMap.containsKey(name)) {
						indexPositionMap.put(name, i); // 自动添加map中key的索引添加
						AbcList.add(name);// 自动根据key索引添加AbcList中数据
						indexPositionList.add(i); // 自动添加有索引字母的位置数据
					}
				}
				// Counts only the items that finished without throwing.
				lastposition++;
			}
		} catch (Exception e) {
			e.printStackTrace();
			Logger.i("TAG","异常时："+e.toString());
		}
		// True only when every item was handled. With 3 contacts and a throw at index 1,
		// lastposition is 0, so 1 != 3 gives false.
		return lastposition+1 == size ? true: false;

	}
}
