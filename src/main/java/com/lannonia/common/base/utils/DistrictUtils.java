/*
 * Holds one parsed district hierarchy of provinces, cities and regions, loaded from persisted
 * bytes, and answers lookups on it. getInstance hands out a lazily created singleton. load reads
 * the entity by id, parses it with the DistrictDataProtocol parser and replaces the shared
 * districtCategory only on success. Every query checks that field first, so calls made before a
 * successful load return false, 0, an empty string or null instead of throwing. Provinces list
 * their cities, and cities list their regions, as child id lists.
 */
package com.lannonia.common.base.utils;

import com.orhanobut.logger.Logger;
import com.lannonia.common.base.logger.LoggerStrategy;
import com.lannonia.host.IPersistedEntity;
import com.lannonia.host.PersistedEntity;
import com.solvovan.DistrictDataProtocol;

import java.util.List;

public class DistrictUtils
{
	/**
	 * Null until load parses data successfully. A later successful load replaces it for every
	 * caller of the singleton.
	 */
	private DistrictDataProtocol.DistrictCategory districtCategory;


	private static DistrictUtils instance;

	private DistrictUtils()
	{
	}

	public static DistrictUtils getInstance()
	{
		// The unlocked check skips synchronization once the instance exists. The second check
		// inside the lock stops two threads that both saw null from each building an instance.
		if (instance == null)
		{
			synchronized (DistrictUtils.class)
			{
				if (instance == null)
				{
					instance = new DistrictUtils();
				}
			}
		}
		return instance;
	}

	public DistrictDataProtocol.DistrictCategory getDistrictCategory()
	{
		return districtCategory;
	}

	public void load(String districtDataId, IPersistedEntity persistedEntity)
	{
		if (persistedEntity == null || districtDataId == null)
		{
			return;
		}

		try
		{
			PersistedEntity entity = persistedEntity.getPersistedEntity(districtDataId);
			// Missing data is logged only when logging is enabled. The category loaded before
			// stays, and a later call may try again.
			if (entity == null || entity.getData() == null)
			{
				if (LoggerStrategy.getInstance().isLoggerEnable())
				{
					Logger.e("未找到行政区域数据");
				}
				return;
			}

			// Parsing happens before the assignment, so a parse exception leaves the previous
			// category in place. That exception is caught and printed below, together with any
			// failure from the persistence lookup.
			districtCategory = DistrictDataProtocol.DistrictCategory.parseFrom(entity.getData());
		} catch (Throwable e)
		{
			e.printStackTrace();
		}
	}

	public boolean isProvinceExist(int districtId)
	{
		if (districtCategory == null)
		{
		    return false;
		}

		// Looks the id up in the province map; passing null as the default makes a missing key
		// show up as null.
		return districtCategory.getProvinceOrDefault(districtId, null) != null;
	}

	public boolean isCityExist(int districtId)
	{
		if (districtCategory == null)
		{
			return false;
		}

		return districtCategory.getCityOrDefault(districtId, null) != null;
	}

	/**
	 * Unlike the one-argument form, which checks the global city map, this checks that cityId is a
	 * direct child of the given province.
	 */
	public boolean isCityExist(int provinceId, int cityId)
	{
		if (districtCategory == null)
		{
			return false;
		}

		DistrictDataProtocol.District province = districtCategory.getProvinceOrDefault(provinceId, null);
		if (province == null)
		{
			return false;
		}

		return province.getChildIdList().contains(cityId);
	}

	public boolean isRegionExist(int cityId, int regionId)
	{
		if (districtCategory == null)
		{
			return false;
		}

		DistrictDataProtocol.District city = districtCategory.getCityOrDefault(cityId, null);
		if (city == null)
		{
			return false;
		}

		return city.getChildIdList().contains(regionId);
	}

	public boolean isRegionExist(int districtId)
	{
		if (districtCategory == null)
		{
			return false;
		}

		return districtCategory.getRegionOrDefault(districtId, null) != null;
	}

	/**
	 * Returns 0 when nothing is loaded, when the province is unknown, and when it has no cities,
	 * so callers read 0 as "no city".
	 */
	public int getFirstCity(int provinceId)
	{
		if (districtCategory == null)
		{
			return 0;
		}

		DistrictDataProtocol.District province = districtCategory.getProvinceOrDefault(provinceId, null);
		if (province == null)
		{
			return 0;
		}

		List<Integer> cityIdList = province.getChildIdList();
		if (cityIdList.size() == 0)
		{
			return 0;
		}
		return cityIdList.get(0);
	}

	public int getFirstRegion(int cityId)
	{
		if (districtCategory == null)
		{
			return 0;
		}

		DistrictDataProtocol.District city = districtCategory.getCityOrDefault(cityId, null);
		if (city == null)
		{
			return 0;
		}

		List<Integer> regionIdList = city.getChildIdList();
		if (regionIdList.size() == 0)
		{
			return 0;
		}
		return regionIdList.get(0);
	}

	/**
	 * position indexes the ordered list of all province ids and is not an id itself. Position 2
	 * takes the third id from that list, looks up its province and returns its short name.
	 * Out-of-range positions give an empty string.
	 */
	public String getProvinceName(int position)
	{
		if (districtCategory == null)
		{
			return "";
		}

		if (position < 0 || position >= districtCategory.getAllProvinceIdCount())
		{
			return "";
		}

		int provinceId = districtCategory.getAllProvinceId(position);
		DistrictDataProtocol.District province = districtCategory.getProvinceOrDefault(provinceId, null);
		if (province == null)
		{
			return "";
		}

		return province.getShortName();
	}


	/**
	 * Null here means nothing is loaded, while an empty list comes from the parsed data. The list
	 * returned is the one held by the parsed message.
	 */
	public List<Integer> getProvinces()
	{
		if (districtCategory == null)
		{
			return null;
		}
		return districtCategory.getAllProvinceIdList();
	}

	/**
	 * Returns null when nothing is loaded or when the province is unknown.
	 */
	public List<Integer> getCities(int provinceId)
	{
		if (districtCategory == null)
		{
			return null;
		}
		DistrictDataProtocol.District province = districtCategory.getProvinceOrDefault(provinceId, null);
		if (province == null)
		{
			return null;
		}
		return province.getChildIdList();
	}

	public List<Integer> getRegions(int cityId)
	{
		if (districtCategory == null)
		{
			return null;
		}
		DistrictDataProtocol.District city = districtCategory.getCityOrDefault(cityId, null);
		if (city == null)
		{
			return null;
		}
		return city.getChildIdList();
	}
}
