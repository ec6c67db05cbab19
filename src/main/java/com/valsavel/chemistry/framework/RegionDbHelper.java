/*
 * Reads a region database copied by initDatabase from the app's assets into the cache directory.
 * Rows with level 1, 2 and 3 map to provinces, cities and regions, and each row links to its
 * parent through parentid. initDatabase sets the static dbPath that every query opens, so it must
 * run first. Each query method opens the database, runs its query, maps rows to value objects and
 * closes the database. Exceptions are printed and swallowed, so callers get null or an empty or
 * partial result. getCities caches the sorted city list, and normalizeNames rewrites stored names
 * in place.
 */
package com.valsavel.chemistry.framework;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.valsavel.chemistry.entry.CityVo;
import com.valsavel.chemistry.entry.ProvinceVo;
import com.valsavel.chemistry.entry.RegionVo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class RegionDbHelper {
    /**
     * Serves as both the asset name and the copied file name; the copy step checks for an existing
     * file by this name.
     */
    public static final String DB_NAME = "region-1.0.0.db";
    private static final String TAG = "MyCityDBHelper";
    private static final String TABLE_NAME = "region";
    /**
     * Static and set only by initDatabase, so every instance opens the same path.
     */
    private static String dbPath;
    private static RegionDbHelper instance = null;
    /**
     * Filled once by getCities and never refreshed, so later changes from normalizeNames do not
     * show in it.
     */
    private CityCollection cachedCities; // 缓存的城市
    /**
     * Held for the singleton's lifetime; it is the context from the first getInstance call.
     */
    Context context;

    public static RegionDbHelper getInstance(Context context) {
        synchronized (TAG) {
            if (instance == null) {
                instance = new RegionDbHelper(context);
            }
            return instance;
        }

    }

    private RegionDbHelper(Context context) {
        this.context = context;
    }

    /**
     * Synchronized so concurrent first callers trigger a single load. loadCities always returns a
     * non-null collection, and even a failed load is cached and not retried.
     */
    public synchronized CityCollection getCities() {
        if (cachedCities == null) {
            cachedCities = loadCities();
        }
        return cachedCities;
    }

    private CityCollection loadCities() {
        CityCollection cities = new CityCollection();
        try {
            // 打开SQLiteDatabase对象
            SQLiteDatabase db = context.openOrCreateDatabase(dbPath, Context.MODE_PRIVATE,
                    null);
            List<CityEntry> cityEntries = new ArrayList<CityEntry>();
            // 生成SQL语句Cursor对象
            Cursor cur = db.rawQuery("SELECT * from region where level=2 order by pinyin", null);

            if (cur != null) {
                while (cur.moveToNext()) {
                    String cityName = cur.getString(cur.getColumnIndex("name"));
                    int cityCode = cur.getInt(cur.getColumnIndex("id"));
                    String cityPython = cur.getString(cur.getColumnIndex("pinyin"));
                    String lng = cur.getString(cur.getColumnIndex("lng"));
                    String lat = cur.getString(cur.getColumnIndex("lat"));

                    // The first pinyin character becomes the index letter, for example "beijing"
                    // gives "b". An empty pinyin throws here, the catch ends the load, and
                    // setCities is never called.
                    String cityFirst = cityPython.substring(0, 1); // 城市拼音第一个首字母
                    // The int id is turned into a string, and the pinyin fills two of the
                    // constructor arguments.
                    CityEntry cityEntry = new CityEntry(null, cityName,
                            cityCode + "", cityFirst, cityPython, cityPython);
                    cityEntry.setLat(lat);
                    cityEntry.setLng(lng);
                    cityEntries.add(cityEntry);
                }

                cities.setCities(cityEntries);
                cur.close();
            }
            db.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return cities;
    }

    // 把库里的文件copy出来
    public static void initDatabase(Context context) {
        // getCacheDirPath is concatenated directly with DB_NAME, so it must already end with a
        // separator.
        dbPath = AppFileHelper.getCacheDirPath(context) + DB_NAME;
        LogUtil.logInfo(TAG, "path:" + dbPath);
        File dbFile = new File(dbPath);
        // The copy runs only when the file is absent, so an existing copy, including names
        // rewritten by normalizeNames, survives across launches.
        if (!dbFile.exists()) {
            // Creates the cache directories before the output stream opens the file.
            if (dbFile.getParentFile() != null) {
                dbFile.getParentFile().mkdirs();
            }
            try {
                InputStream myInput = context.getAssets().open(DB_NAME);
                FileOutputStream myOutput = new FileOutputStream(dbFile);
                // Streams the asset in 1024-byte chunks; read returns -1 at the end of the stream.
                byte[] buffer = new byte[1024];
                int length;
                while ((length = myInput.read(buffer)) != -1) {
                    myOutput.write(buffer, 0, length);
                    myOutput.flush();
                }

                myOutput.close();

                myInput.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Returns null when no level 1 row has this id or the query fails; only the id and name are
     * filled.
     */
    public ProvinceVo getProvinceById(int id) {
        ProvinceVo provinceVo = null;
        try {
            // 打开SQLiteDatabase对象
            SQLiteDatabase db = context.openOrCreateDatabase(dbPath, Context.MODE_PRIVATE,
                    null);
            Cursor cur = db.rawQuery("SELECT * from region where level=1 and id="+id, null);
            if (cur != null) {
                // On a fresh cursor, moveToNext moves to the first row, and only that row is read.
                if (cur.moveToNext()) {
                    provinceVo = new ProvinceVo();
                    String provinceName = cur.getString(cur.getColumnIndex("name"));
                    int provinceId = cur.getInt(cur.getColumnIndex("id"));
                    provinceVo.setId(provinceId);
                    provinceVo.setName(provinceName);

                }
                cur.close();
            }
            db.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return provinceVo;
    }

    /**
     * Same lookup as getProvinceById, restricted to level 2 rows.
     */
    public CityVo getCityById(int id) {
        CityVo cityVo = null;
        try {
            // 打开SQLiteDatabase对象
            SQLiteDatabase db = context.openOrCreateDatabase(dbPath, Context.MODE_PRIVATE,
                    null);
            Cursor cur = db.rawQuery("SELECT * from region where level=2 and id="+id, null);
            if (cur != null) {
                if (cur.moveToNext()) {
                    cityVo = new CityVo();
                    String cityName = cur.getString(cur.getColumnIndex("name"));
                    int cityId = cur.getInt(cur.getColumnIndex("id"));
                    cityVo.setId(cityId);
                    cityVo.setName(cityName);

                }
                cur.close();
            }
            db.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return cityVo;
    }

    /**
     * Same lookup restricted to level 3 rows; the RegionVo gets no cityId.
     */
    public RegionVo getRegionById(int id) {
        RegionVo regionVo = null;
        try {
            // 打开SQLiteDatabase对象
            SQLiteDatabase db = context.openOrCreateDatabase(dbPath, Context.MODE_PRIVATE,
                    null);
            Cursor cur = db.rawQuery("SELECT * from region where level=3 and id="+id, null);
            if (cur != null) {
                if (cur.moveToNext()) {
                    regionVo = new RegionVo();
                    String regionName = cur.getString(cur.getColumnIndex("name"));
                    int regionId = cur.getInt(cur.getColumnIndex("id"));

                    regionVo.setId(regionId);
                    regionVo.setName(regionName);

                }
                cur.close();
            }
            db.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return regionVo;
    }

    /**
     * Provinces come in the order of the table's sort column, and each one is logged. The list is
     * empty when there are no rows or the query fails.
     */
    public List<ProvinceVo> getProvinces() {
        List<ProvinceVo> provinceVoList = new ArrayList<ProvinceVo>();
        try {
            // 打开SQLiteDatabase对象
            SQLiteDatabase db = context.openOrCreateDatabase(dbPath, Context.MODE_PRIVATE,
                    null);
            // 生成SQL语句Cursor对象
            Cursor cur = db.rawQuery("SELECT * from region where level=1 order by sort", null);
            if (cur != null) {
                while (cur.moveToNext()) {
                    ProvinceVo provinceVo = new ProvinceVo();
                    String provinceName = cur.getString(cur.getColumnIndex("name"));
                    int provinceId = cur.getInt(cur.getColumnIndex("id"));
                    provinceVo.setId(provinceId);
                    provinceVo.setName(provinceName);
                    LogUtil.logInfo(TAG, "-getProvinceVos-provinceVo:"
                            + provinceVo);
                    provinceVoList.add(provinceVo);

                }
                cur.close();
            }
            db.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return provinceVoList;
    }

    /**
     * Returns the level 2 rows whose parentid is the province id, in unspecified order since there
     * is no ORDER BY, with only the id and name set.
     */
    public List<CityVo> getCitiesByProvince(int id) {
        List<CityVo> cityList = new ArrayList<CityVo>();
        try {
            // 打开SQLiteDatabase对象
            SQLiteDatabase db = context.openOrCreateDatabase(dbPath, Context.MODE_PRIVATE,
                    null);

            // 生成SQL语句Cursor对象
            Cursor cur = db.rawQuery("SELECT * from region where level=2 and parentid=" + id, null);
            if (cur != null) {
                while (cur.moveToNext()) {
                    CityVo city = new CityVo();
                    String cityName = cur.getString(cur.getColumnIndex("name"));
                    int cityCode = cur.getInt(cur.getColumnIndex("id"));
                    city.setId(cityCode);
                    city.setName(cityName);
                    cityList.add(city);

                }
                cur.close();
            }
            db.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return cityList;
    }

    /**
     * Same query as getCitiesByProvince, but it drops rows whose lng or lat is blank per
     * StringUtils.isBlank and copies the coordinates into the results.
     */
    public List<CityVo> getCitiesWithCoordinates(int id) {
        List<CityVo> cityList = new ArrayList<CityVo>();
        try {
            // 打开SQLiteDatabase对象
            SQLiteDatabase db = context.openOrCreateDatabase(dbPath, Context.MODE_PRIVATE,
                    null);

            // 生成SQL语句Cursor对象
            Cursor cur = db.rawQuery("SELECT * from region where level=2 and parentid=" + id, null);
            if (cur != null) {
                while (cur.moveToNext()) {
                    String lng = cur.getString(cur.getColumnIndex("lng"));
                    String lat = cur.getString(cur.getColumnIndex("lat"));

                    // A city lacking either coordinate is skipped entirely, so the result can be
                    // shorter than getCitiesByProvince for the same id.
                    if (StringUtils.isBlank(lng) || StringUtils.isBlank(lat)) {
                        continue;
                    }

                    CityVo city = new CityVo();
                    String cityName = cur.getString(cur.getColumnIndex("name"));
                    int cityCode = cur.getInt(cur.getColumnIndex("id"));
                    city.setId(cityCode);
                    city.setName(cityName);
                    city.setLat(lat);
                    city.setLng(lng);
                    cityList.add(city);
                }
                cur.close();
            }
            db.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return cityList;
    }

    /**
     * A blank name returns null without opening the database. The name is passed as a bound
     * argument, must match exactly, and only the first matching row is used.
     */
    public CityEntry getCityByName(String cityName) {
        CityEntry cityEntry = null;
        if (StringUtils.isBlank(cityName)) {
            return cityEntry;
        }
        try {
            // 打开SQLiteDatabase对象
            SQLiteDatabase db = context.openOrCreateDatabase(dbPath, Context.MODE_PRIVATE,
                    null);

            // 生成SQL语句Cursor对象
            Cursor cur = db.rawQuery(
                    "SELECT * from region where level=2  and name=? ", new String[]{cityName});
            if (cur != null) {
                if (cur.moveToNext()) {
                    String name = cur.getString(cur.getColumnIndex("name"));
                    int cityCode = cur.getInt(cur.getColumnIndex("id"));
                    String cityPython = cur.getString(cur.getColumnIndex("pinyin"));
                    String lng = cur.getString(cur.getColumnIndex("lng"));
                    String lat = cur.getString(cur.getColumnIndex("lat"));

                    String cityFirst = cityPython.substring(0, 1); // 城市拼音第一个首字母
                    cityEntry = new CityEntry(null, name, cityCode + "",
                            cityFirst, cityPython, cityPython);

                    cityEntry.setLat(lat);
                    cityEntry.setLng(lng);
                }
                cur.close();
            }
            db.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return cityEntry;
    }

    /**
     * Walks provinces, then each province's cities, then each city's regions, and writes back
     * shortened names. Only the first matching suffix in each chain is removed, so calling it
     * again can shorten names further.
     */
    public void normalizeNames() {
        try {
            // 打开SQLiteDatabase对象
            SQLiteDatabase db = context.openOrCreateDatabase(dbPath, Context.MODE_PRIVATE,
                    null);

            Cursor cur = db.rawQuery("SELECT * from region where level=1 ", null);
            if (cur != null) {
                while (cur.moveToNext()) {
                    cur.getString(cur.getColumnIndex("name"));
                    int provinceId = cur.getInt(cur.getColumnIndex("id"));

                    Cursor curCity = db.rawQuery("SELECT * from region where level=2 and parentid=" + provinceId, null);

                    if (curCity != null) {
                        while (curCity.moveToNext()) {
                            String cityName = curCity.getString(curCity.getColumnIndex("name"));
                            int cityId = curCity.getInt(curCity.getColumnIndex("id"));

                            // Character counts match the suffix lengths: 市 removes 1, 自治县 3, 地区 2
                            // and 自治州 3.
                            if (cityName.endsWith("市")) {
                                cityName = cityName.substring(0, cityName.length() - 1);
                            } else if (cityName.endsWith("自治县")) {
                                cityName = cityName.substring(0, cityName.length() - 3);
                            } else if (cityName.endsWith("地区")) {
                                cityName = cityName.substring(0, cityName.length() - 2);
                            } else if (cityName.endsWith("自治州")) {
                                cityName = cityName.substring(0, cityName.length() - 3);
                            }

                            // Every city row is updated, including ones whose name did not change.
                            ContentValues values = new ContentValues();
                            values.put("name", cityName);
                            db.update(TABLE_NAME, values, " level=2 and id=" + cityId + " ", null);

                            Cursor curRegion = db.rawQuery("SELECT * from region where level=3 and parentid=" + cityId, null);

                            if (curRegion != null) {
                                while (curRegion.moveToNext()) {
                                    String regionName = curRegion.getString(curRegion.getColumnIndex("name"));
                                    int regionId = curRegion.getInt(curRegion.getColumnIndex("id"));

                                    // Regions of two characters or fewer are neither shortened nor
                                    // updated, so a two-character name ending in 区 keeps both
                                    // characters.
                                    if (regionName.length() > 2) {
                                        if (regionName.endsWith("区")) {
                                            regionName = regionName.substring(0, regionName.length() - 1);
                                        } else if (regionName.endsWith("市")) {
                                            regionName = regionName.substring(0, regionName.length() - 1);
                                        } else if (regionName.endsWith("自治县")) {
                                            regionName = regionName.substring(0, regionName.length() - 3);
                                        } else if (regionName.endsWith("自治州")) {
                                            regionName = regionName.substring(0, regionName.length() - 3);
                                        } else if (regionName.endsWith("县")) {
                                            regionName = regionName.substring(0, regionName.length() - 1);
                                        } else if (regionName.endsWith("镇")) {
                                            regionName = regionName.substring(0, regionName.length() - 1);
                                        }
                                        // Reuses the city's ContentValues, clearing it before
                                        // putting the region name.
                                        values.clear();
                                        values.put("name", regionName);
                                        db.update(TABLE_NAME, values, " level=3 and id=" + regionId + " ", null);
                                    }
                                }
                                curRegion.close();
                            }
                        }
                        curCity.close();
                    }
                }
                cur.close();
            }
            db.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 通过所在城市的名称得到城市的信息,id形式
    public CityVo getCityWithRegions(int cityId) {
        // The query matches the city row and every row whose parentid is the city id, at any
        // level. Whenever the query runs, a non-null CityVo comes back, even with no matching
        // rows.
        CityVo city = null;
        try {
            // 打开SQLiteDatabase对象
            SQLiteDatabase db = context.openOrCreateDatabase(dbPath, Context.MODE_PRIVATE,
                    null);
            Cursor cur = db.rawQuery("SELECT * from region where parentid=" + cityId + " or id=" + cityId, null);
            if (cur != null) {
                city = new CityVo();
                List<RegionVo> regionList = new ArrayList<RegionVo>();
                while (cur.moveToNext()) {
                    String name = cur.getString(cur.getColumnIndex("name"));
                    int nid = cur.getInt(cur.getColumnIndex("id"));
                    int parentid = cur.getInt(cur.getColumnIndex("parentid"));
                    // Both kinds of row come from one query, so the id decides whether a row is
                    // the city itself or one of its children.
                    if (nid == cityId) {

                        city.setId(nid);
                        city.setName(name);
                        city.setProvinceId(parentid);
                    } else {
                        RegionVo regionVo = new RegionVo();
                        regionVo.setCityId(parentid);
                        regionVo.setId(nid);
                        regionVo.setName(name);
                        regionList.add(regionVo);
                    }
                }
                city.setRegionList(regionList);
                cur.close();
            }
            db.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return city;
    }

    // 通过所在城市的名称得到城市的信息
    public CityVo getCityWithRegionsByName(String cityName) {
        // A blank name returns null. An unknown name returns a CityVo with only an empty region
        // list set. The name is copied from the argument, not read from the row.
        CityVo city = null;
        if (!StringUtils.isBlank(cityName)) {
            try {
                // 打开SQLiteDatabase对象
                SQLiteDatabase db = context.openOrCreateDatabase(dbPath, Context.MODE_PRIVATE,
                        null);
                Cursor cur = db.rawQuery("SELECT * from region where level=2  and name=? ", new String[]{cityName});
                if (cur != null) {
                    city = new CityVo();
                    List<RegionVo> regionList = new ArrayList<RegionVo>();
                    // Only the first level 2 row with this name is used, and its level 3 children
                    // fill the region list.
                    if (cur.moveToNext()) {
                        int nid = cur.getInt(cur.getColumnIndex("id"));
                        int parentid = cur.getInt(cur.getColumnIndex("parentid"));
                        city.setId(nid);
                        city.setName(cityName);
                        city.setProvinceId(parentid);


                        Cursor curRegion = db.rawQuery("SELECT * from region where level=3  and parentid=" + nid, null);
                        if (curRegion != null) {

                            while (curRegion.moveToNext()) {
                                String regionName = curRegion.getString(curRegion.getColumnIndex("name"));
                                int regionId = curRegion.getInt(curRegion.getColumnIndex("id"));
                                RegionVo regionVo = new RegionVo();
                                regionVo.setCityId(nid);
                                regionVo.setId(regionId);
                                regionVo.setName(regionName);
                                regionList.add(regionVo);
                            }
                            curRegion.close();
                        }
                    }
                    city.setRegionList(regionList);
                    cur.close();
                }
                db.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return city;
    }

    // 通过所在城市的名称得到的对应的区域
    public CityVo getCityByNameAndRegion(String cityName, String regionName) {
        // Same lookup as getCityWithRegionsByName, but it keeps at most one region: the first
        // child whose name equals regionName exactly.
        CityVo city = null;
        if (!StringUtils.isBlank(cityName)) {
            try {
                // 打开SQLiteDatabase对象
                SQLiteDatabase db = context.openOrCreateDatabase(dbPath, Context.MODE_PRIVATE,
                        null);
                Cursor cur = db.rawQuery("SELECT * from region where level=2  and name=? ", new String[]{cityName});
                if (cur != null) {
                    city = new CityVo();
                    List<RegionVo> regionList = new ArrayList<RegionVo>();
                    if (cur.moveToNext()) {
                        int nid = cur.getInt(cur.getColumnIndex("id"));
                        int parentid = cur.getInt(cur.getColumnIndex("parentid"));
                        city.setId(nid);
                        city.setName(cityName);
                        city.setProvinceId(parentid);


                        Cursor curRegion = db.rawQuery("SELECT * from region where level=3  and parentid=" + nid, null);
                        if (curRegion != null) {

                            while (curRegion.moveToNext()) {
                                String name = curRegion.getString(curRegion.getColumnIndex("name"));
                                int id = curRegion.getInt(curRegion.getColumnIndex("id"));
                                LogUtil.logInfo(TAG, "--getCity--name:"
                                        + name + ",regionName:" + regionName);
                                // When regionName is null, equals returns false, so every child is
                                // skipped and the list stays empty.
                                if (!name.equals(regionName))
                                    continue;
                                RegionVo regionVo = new RegionVo();
                                regionVo.setCityId(nid);
                                regionVo.setId(id);
                                regionVo.setName(name);
                                regionList.add(regionVo);
                                // Stops scanning after the first match, so a duplicate region name
                                // under the same city is ignored.
                                break;
                            }
                            curRegion.close();
                        }
                    }
                    city.setRegionList(regionList);
                    cur.close();
                }
                db.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return city;
    }

    /**
     * Returns the level 3 rows under the city with only the id and name set; the cityId of each
     * RegionVo is not filled.
     */
    public List<RegionVo> getRegionsByCity(int cityCode) {
        List<RegionVo> regionList = new ArrayList<RegionVo>();
        try {
            // 打开SQLiteDatabase对象
            SQLiteDatabase db = context.openOrCreateDatabase(dbPath, Context.MODE_PRIVATE,
                    null);

            // 生成SQL语句Cursor对象
            Cursor cur = db.rawQuery("SELECT * from region where level=3 and parentid=" + cityCode, null);
            if (cur != null) {
                while (cur.moveToNext()) {
                    RegionVo region = new RegionVo();
                    String regionName = cur.getString(cur.getColumnIndex("name"));
                    int regionCode = cur.getInt(cur.getColumnIndex("id"));
                    region.setId(regionCode);
                    region.setName(regionName);
                    regionList.add(region);
                }
                cur.close();
            }
            db.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return regionList;
    }

    /**
     * Same query as getRegionsByCity, but it skips regions with a blank lng or lat and carries the
     * coordinates over.
     */
    public List<RegionVo> getRegionsWithCoordinates(int cityCode) {
        List<RegionVo> regionList = new ArrayList<RegionVo>();
        try {
            // 打开SQLiteDatabase对象
            SQLiteDatabase db = context.openOrCreateDatabase(dbPath, Context.MODE_PRIVATE,
                    null);

            // 生成SQL语句Cursor对象
            Cursor cur = db.rawQuery("SELECT * from region where level=3 and parentid=" + cityCode, null);
            if (cur != null) {
                while (cur.moveToNext()) {
                    String lng = cur.getString(cur.getColumnIndex("lng"));
                    String lat = cur.getString(cur.getColumnIndex("lat"));
                    if (StringUtils.isBlank(lng) || StringUtils.isBlank(lat)) {
                        continue;
                    }
                    RegionVo region = new RegionVo();
                    String regionName = cur.getString(cur.getColumnIndex("name"));
                    int regionCode = cur.getInt(cur.getColumnIndex("id"));
                    region.setLat(lat);
                    region.setLng(lng);
                    region.setId(regionCode);
                    region.setName(regionName);

                    regionList.add(region);
                }
                cur.close();
            }
            db.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return regionList;
    }
}
