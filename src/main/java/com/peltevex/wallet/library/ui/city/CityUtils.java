/*
 * Loads a region list from the JSON asset citys.txt into a static list and answers lookups over it
 * by region code, where the digits mark the level. First-level codes end in 0000, such as 110000.
 * Second-level codes share the parent's first pair, have a non-00 middle pair and end in 00.
 * Third-level codes share the parent's first four characters and have a non-00 tail. cityInit must
 * run first; until then every query scans an empty list. sSpecial holds the names of regions
 * treated as having only one level.
 */
package com.peltevex.wallet.library.ui.city;

import android.content.Context;
import android.content.res.AssetManager;

import com.peltevex.wallet.library.util.Logger;
import com.peltevex.wallet.library.util.MapUtils;
import com.peltevex.wallet.library.util.StringUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CityUtils {
	/**
	 * Display name for the placeholder item that getSecondLevel and getThirdLevel may put at the
	 * head of their results; that item has no cityId or other field set.
	 */
	public static final String NONE_FIRST_LEVEL_UNLIMITED_NAME = "全境";

	/**
	 * Shared store filled by cityInit and read by every lookup below. cityInit returns this same
	 * list object, so a caller that changes the returned list changes what the lookups see.
	 */
	private final static ArrayList<CityItem> citys = new ArrayList<CityItem>();
	
	// 有些地区只有一级的,如直辖市
	public final static ArrayList<String> sSpecial = new ArrayList<String>();

	/**
	 * 解析城市列表
	 * 
	 * @param context
	 */
	public static ArrayList<CityItem> cityInit(Context context) {
		// Both lists are cleared first, so calling cityInit again rebuilds them instead of
		// appending duplicates.
		sSpecial.clear();
		citys.clear();
		//初始化不分一级
		initSpecialFirstLevel();

		String string = getAreaJsonFromAssets(context, "citys.txt");
		return parseAreaJsonToList(string);

	}

	private static void initSpecialFirstLevel() {
		String[] items = { "北京", "上海", "天津", "重庆", "香港", "澳门" };
		sSpecial.addAll(MapUtils.arrayToList(items));
	}

	// 获取json数据
	private static String getAreaJsonFromAssets(Context context,
			String fileName) {
		String result = "";
		AssetManager am = null;
		am = context.getAssets();
		try {
			InputStream is = am.open(fileName);
			ByteArrayOutputStream outStream = new ByteArrayOutputStream();  
	        byte[] buffer = new byte[1024*16];  
	        int len = 0;  
	        // Copies the stream in 16 KB chunks until read returns -1, so the whole asset is
	        // buffered before it is decoded as UTF-8.
	        while( (len=is.read(buffer)) != -1 ){  
	            outStream.write(buffer, 0, len);  
	        }  
	        is.close();  
	        result = outStream.toString("utf-8");
		} catch (IOException e) {
			e.printStackTrace();
			// Any failure to open or read the asset yields null rather than a partial string.
			return null;
		}
		return result;
	}

	/**
	 * 将JSON解析存入ArrayList
	 * 
	 * @param jsonStr
	 * @return
	 */
	private static ArrayList<CityItem> parseAreaJsonToList(String jsonStr) {
		try {
			JSONArray jsonArr = new JSONArray(jsonStr);
			for (int i = 0; i < jsonArr.length(); i++) {
				CityItem city = new CityItem();
				JSONObject obj = jsonArr.optJSONObject(i);
				// getString throws JSONException when a key is missing, which ends the loop at
				// that entry; cities added before it stay in citys.
				city.flag = obj.getString("flag");
				city.cityId = obj.getString("cityId");
				city.cityName = obj.getString("cityName");
				city.baiduCityId = obj.getString("baiduCityId");
				city.weatherId = obj.getString("weatherId");
				city.cityFullName = obj.getString("cityFullName");
				city.latitude = obj.getString("latitude");
				city.longitude = obj.getString("longitude");
				citys.add(city);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// Returns the shared list, holding every entry parsed before any error.
		return citys;
	}

	/**
	 * 获取第一级地区
	 * @return
	 */
	public static ArrayList<CityItem> getFirstLevel() {
		ArrayList<CityItem> firstLevelItems = new ArrayList<CityItem>();
		try {
			if (citys != null && citys.size() > 0) {
				for (int i = 0, size = citys.size(); i < size; i++) {
					CityItem city = citys.get(i);
					String cityID = city.cityId;
					if (StringUtils.isEmpty(cityID)) {
						continue;
					}
					// Entries with empty codes are skipped above.
					if (cityID.endsWith("0000")) {
						firstLevelItems.add(city);
					}
				}
			}
		} catch (Exception e) {
		}
		// Any exception during the scan is swallowed, so the result may be partial but is never
		// null.
		return firstLevelItems;
	}

	/**
	 * 获取第二级地区
	 * @param cityItem
	 * @param isAddUnlimited 是否增加全境
	 * @return
	 */
	public static ArrayList<CityItem> getSecondLevel(CityItem cityItem, boolean isAddUnlimited) {
		ArrayList<CityItem> secondLevelItems = new ArrayList<CityItem>();
		
		// Null is returned only for a null item or one with an empty cityId; otherwise the result
		// is a list, possibly empty.
		if (null == cityItem) {
			return null;
		}
		
		try {
			if (StringUtils.isEmpty(cityItem.cityId)) {
				return null;
			}
			String parentCityID = cityItem.cityId;

			if (citys != null && citys.size() > 0) {
				for (int i = 0, size = citys.size(); i < size; i++) {
					CityItem city = citys.get(i);
					String cityID = city.cityId;
					if (StringUtils.isEmpty(cityID)) {
						continue;
					}
					
					// The code is cut into its first, middle and last pairs. A code shorter than
					// four characters throws here, and the catch below then returns the items
					// found so far.
					String firstCode = cityID.substring(0, 2);
					String secondCode = cityID.substring(2, 4);
					String fouthCode = cityID.substring(cityID.length()-2, cityID.length());
					// Example: parent 110000 gives first pair 11, so 110100 matches, while 110000
					// (middle 00) and 110101 (tail not 00) do not.
					if (parentCityID.substring(0,2).equals(firstCode) && !secondCode.equals("00") && fouthCode.equals("00")) {
						secondLevelItems.add(city);
					}
				}
				// The placeholder goes to index 0 only when at least one real child was found.
				if (isAddUnlimited) { //为一级时可以增加地区不限
					if (secondLevelItems != null && secondLevelItems.size() > 0) {
						CityItem unlimitedCity = new CityItem();
						unlimitedCity.cityName = NONE_FIRST_LEVEL_UNLIMITED_NAME;
						secondLevelItems.add(0, unlimitedCity);
					}
				}
			}
		} catch (Exception e) {
		}
		return secondLevelItems;
	}
	
	/**
	 * 获取第三级地区
	 * @param cityItem
	 * @return
	 */
	public static ArrayList<CityItem> getThirdLevel(CityItem cityItem) {
		// Same as the two-argument form, without the placeholder item.
		return getThirdLevel(cityItem, false);
	}
	
	/**
	 * 获取第三级地区
	 * @param cityItem
	 * @param isAddFirstLevelUnlimited 第三级地区增加全境
	 * @return
	 */
	public static ArrayList<CityItem> getThirdLevel(CityItem cityItem, boolean isAddFirstLevelUnlimited) {
		ArrayList<CityItem> thirdLevelItems = new ArrayList<CityItem>();
		
		if (null == cityItem) {
			return null;
		}
		
		try {
			if (StringUtils.isEmpty(cityItem.cityId)) {
				return null;
			}
			String parentCityID = cityItem.cityId;

			if (citys != null && citys.size() > 0) {
				for (int i = 0, size = citys.size(); i < size; i++) {
					CityItem city = citys.get(i);
					String cityID = city.cityId;
					if (StringUtils.isEmpty(cityID)) {
						continue;
					}
					
					String firstCode = cityID.substring(0, 4);
					String secondCode = cityID.substring(cityID.length()-2, cityID.length());
					// Example: parent 110100 gives prefix 1101, so 110101 and 110102 match, while
					// 110100 itself is left out by its 00 tail.
					if (parentCityID.substring(0,4).equals(firstCode) && !secondCode.equals("00")) {
						thirdLevelItems.add(city);
					}
				}
				if (isAddFirstLevelUnlimited) { //为二级时可以增加地区不限
					if (thirdLevelItems != null && thirdLevelItems.size() > 0) {
						CityItem unlimitedCity = new CityItem();
						unlimitedCity.cityName = NONE_FIRST_LEVEL_UNLIMITED_NAME;
						thirdLevelItems.add(0, unlimitedCity);
					}
				}
			}
		} catch (Exception e) {
		}
		return thirdLevelItems;
	}
	
	/**
	 * 通过cityid找到 cityName
	 * @param cityID
	 */
	public static String getCityNameByCityID(String cityID) {
		if (StringUtils.isEmpty(cityID)) {
			return "";
		}
		if (citys != null && citys.size() > 0) {
			for (int i = 0, size = citys.size(); i < size; i++) {
				CityItem city = citys.get(i);
				String temp_cityID = city.cityId;
				if (StringUtils.isEmpty(temp_cityID)) {
					continue;
				}
				// Exact match, first in list order; a matched item with a null name gives an empty
				// string.
				if (cityID.equals(temp_cityID)) {
					return StringUtils.nullToEmpty(city.cityName);
				}
			}
		}
		return "";
	}
	
	/**
	 * 通过baiduCityId 找到cityid
	 * @param baiduCityId
	 */
	public static String getCityIdByBaiduCityId(String baiduCityId) {
		if (StringUtils.isEmpty(baiduCityId)) {
			return "";
		}
		if (citys != null && citys.size() > 0) {
			for (int i = 0, size = citys.size(); i < size; i++) {
				CityItem city = citys.get(i);
				String tempBaiduCityId = city.baiduCityId;
				if (StringUtils.isEmpty(tempBaiduCityId)) {
					continue;
				}
				// Linear scan returning the first cityId whose baiduCityId equals the argument, or
				// empty when none does.
				if (baiduCityId.equals(tempBaiduCityId)) {
					return StringUtils.nullToEmpty(city.cityId);
				}
			}
		}
		return "";
	}
	
	/**
	 * 角标 4 位改为1 
	 * @param baiduCityId
	 */
	public static String getCityIdByBaiduCityId2(String baiduCityId) {
		if (StringUtils.isEmpty(baiduCityId)) {
			return "";
		}
		String ret = "";
		if (citys != null && citys.size() > 0) {
			for (int i = 0, size = citys.size(); i < size; i++) {
				CityItem city = citys.get(i);
				String tempBaiduCityId = city.baiduCityId;
				if (StringUtils.isEmpty(tempBaiduCityId)) {
					continue;
				}
				if (baiduCityId.equals(tempBaiduCityId)) {
					ret = StringUtils.nullToEmpty(city.cityId);
					break;
				}
			}
		}
		// For names listed in sSpecial, the fourth character becomes 1, so 110000 turns into
		// 110100, the pattern of a second-level code. When nothing matched, ret is empty, its name
		// lookup gives an empty string not in sSpecial, and the empty result comes back unchanged.
		if (CityUtils.isSpecialFirstLevel(CityUtils.getCityNameByCityID(ret))) {
			StringBuffer sb = new StringBuffer(ret);
			sb.setCharAt(3, '1');
			ret = sb.toString();
		}
		return ret;
	}
	
	/**
	 * 通过cityid得到cityItem数据
	 * @param cityID
	 */
	public static CityItem getCityItemByCityId(String cityID) {
		if (StringUtils.isEmpty(cityID)) {
			return null;
		}
		if (citys != null && citys.size() > 0) {
			for (int i = 0, size = citys.size(); i < size; i++) {
				CityItem city = citys.get(i);
				String temp_cityID = city.cityId;
				if (StringUtils.isEmpty(temp_cityID)) {
					continue;
				}
				// Returns the shared CityItem itself, so changes made to it are seen by later
				// lookups.
				if (cityID.equals(temp_cityID)) {
					return city;
				}
			}
		}
		return null;
	}
	
	/**
	 * 通过baidu cityid得到cityItem数据
	 * @param baiduCityId
	 */
	public static CityItem getCityItemByBaiduCityId(String baiduCityId) {
		if (StringUtils.isEmpty(baiduCityId)) {
			return null;
		}
		if (citys != null && citys.size() > 0) {
			for (int i = 0, size = citys.size(); i < size; i++) {
				CityItem city = citys.get(i);
				String temp_baiduCityId = city.baiduCityId;
				if (StringUtils.isEmpty(temp_baiduCityId)) {
					continue;
				}
				// Same scan as getCityIdByBaiduCityId, but returns the item, or null when absent.
				if (baiduCityId.equals(temp_baiduCityId)) {
					return city;
				}
			}
		}
		return null;
	}
	
	
	/**
	 * 根据二级区域和areaName查询匹配的三级地区
	 * @param cityItem2
	 * @param areaName
	 * @return
	 */
	public static CityItem getThirdLevelCityItemByBaiduCityName(CityItem cityItem2, String areaName) {
		if (StringUtils.isEmpty(areaName)) {
			return null;
		}
		if (null == cityItem2) {
			return null;
		}
		// Uses the plain getThirdLevel, so no placeholder item is in the list.
		ArrayList<CityItem> thirdLevelList = getThirdLevel(cityItem2);
		Logger.i("oye", "用2级城市对象获取的3级城市集合 ==== "+ thirdLevelList);
		if (thirdLevelList != null && thirdLevelList.size() > 0) {
			for (int i = 0, size = thirdLevelList.size(); i < size; i++) {
				CityItem city = thirdLevelList.get(i);
				String tempName = city.cityFullName;
				if (StringUtils.isEmpty(tempName)) {
					continue;
				}
				// Prefix match: areaName must begin with the item's full name, and the first match
				// in list order wins.
				if (areaName.startsWith(tempName)) {
					return city;
				}
			}
		}
		return null;
	}

	/**
	 * 通过第三级地区code查找第二级地区code
	 * @param cityID
	 */
	public static String FindSecondCityidByThirdid(String cityID) {
		if (StringUtils.isEmpty(cityID)) {
			return "";
		}
		// Zeroes the last pair, e.g. 110105 becomes 110100.
		return (new StringBuilder(cityID)).replace(4, 6, "00").toString();
	}
	
	/**
	 * 通过第三级地区code查找第一级地区code
	 * @param cityID
	 */
	public static String FindFirstCityidByThirdid(String cityID) {
		if (StringUtils.isEmpty(cityID)) {
			return "";
		}
		// Zeroes everything after the first pair, e.g. 110105 becomes 110000.
		return (new StringBuilder(cityID)).replace(2, 6, "0000").toString();
	}
	
	
	/**
	 * 查找地址中包含的第一个三级地区
	 * @param fullAddress
	 * @return 匹配到的third city id
	 */
	public static String isHaveThirdCity(String fullAddress, CityItem cityItem2) {
		ArrayList<CityItem> thirdLevelList = getThirdLevel(cityItem2);
		for (int i = 0; i < thirdLevelList.size(); i++) {
			// Substring match on the short cityName, so the first third-level item in list order
			// whose name appears anywhere in fullAddress wins.
			if (fullAddress.contains(thirdLevelList.get(i).cityName)) {
				return thirdLevelList.get(i).cityId;
			}
		}
		return "";
	}
	
	
	/**
	 * 是否一级不用再分区的地区
	 * @param cityName
	 * @return
	 */
	public static boolean isSpecialFirstLevel(String cityName){
		// Exact name match against sSpecial, which has entries only after cityInit has run.
		return sSpecial.contains(cityName);
		
	}
	
}
