/*
 * Orders contacts by the pinyin of their names under a Chinese-locale Collator. Each name's
 * uppercased pinyin is cached in a map that getPinyinMap exposes, so after a sort the map holds an
 * entry for every name compared, the form ListContantsUtil.putNameIndexToMap expects.
 */
package com.peltevex.wallet.library.ui.contact;

import java.text.Collator;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Locale;

public class SortListUtil implements Comparator<ContactsDto> {

	/**
	 * 用来存储名字对应的拼音排序
	 */
	HashMap<String, String> nameAndPinyin = new HashMap<String, String>();
	
	public HashMap<String, String> getPinyinMap(){
		return nameAndPinyin;
	}
	
	@Override
	public int compare(ContactsDto o1, ContactsDto o2) {
		Collator collator = Collator.getInstance(java.util.Locale.CHINA);
		String pinyin1;
		// Each distinct name is converted by Pinyin4j once per comparator instance; later
		// comparisons reuse the cached string.
		if(!nameAndPinyin.containsKey(o1.getName())){
			pinyin1 = Pinyin4j.getStringPinYin(o1.getName()).toUpperCase(Locale.CHINA);
			nameAndPinyin.put(o1.getName(), pinyin1);
		}else{
			pinyin1 = nameAndPinyin.get(o1.getName());
		}
		String pinyin2;
		if(!nameAndPinyin.containsKey(o2.getName())){
			pinyin2 = Pinyin4j.getStringPinYin(o2.getName()).toUpperCase(Locale.CHINA);
			nameAndPinyin.put(o2.getName(), pinyin2);
		}else{
			pinyin2 = nameAndPinyin.get(o2.getName());
		}
		// Collapses the Collator result to -1, 0 or 1.
		return collator.compare(pinyin1, pinyin2) < 0 ? -1 : collator.compare(pinyin1, pinyin2) > 0 ? 1 : 0;
	}
}
