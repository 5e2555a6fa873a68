/*
 * Loads an area tree of provinces, cities and counties off the main thread, then lets the user
 * walk it with up to three single-choice dialogs. execute() parses the JSON and records the names
 * to preselect; onPostExecute stores the list on the main thread. show() then opens the province
 * dialog, and each tap calls the next level (pickCity, then pickCounty), ending in picked(), which
 * reports to the Callback. The provinces list and the three selected names are shared by all
 * steps. show() only works after onPostExecute has stored a non-empty list.
 */
package com.dc.study.ui.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;

/**
 * Exam-area picker. execute(province, city[, county]) loads the area tree in the background (the JSON
 * given to setCityJsonStr, else assets/city.json) and remembers the names to preselect; show() then
 * opens three list dialogs in turn (province, city, county). A level without children picks null.
 * The last pick becomes the next preselection.
 */
public class AddressPickTask extends AsyncTask<String, Void, List<Province>> {

    private final Activity activity;
    private final int titleResId;
    private String cityJsonStr;
    private Callback callback;
    private List<Province> provinces;
    /**
     * Name matched against each province row to choose the row that starts checked. Set by the
     * first argument to execute and by each completed pick.
     */
    private String selectedProvince = "";
    private String selectedCity = "";
    private String selectedCounty = "";

    public AddressPickTask(Activity activity, int titleResId) {
        this.activity = activity;
        this.titleResId = titleResId;
    }

    public void setCityJsonStr(String cityJsonStr) {
        this.cityJsonStr = cityJsonStr;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    @Override
    protected List<Province> doInBackground(String... params) {
        // A missing or null argument leaves that level's preselection unchanged. These fields are
        // written on the worker thread before onPostExecute runs.
        if (params.length > 0 && params[0] != null) selectedProvince = params[0];
        if (params.length > 1 && params[1] != null) selectedCity = params[1];
        if (params.length > 2 && params[2] != null) selectedCounty = params[2];
        try {
            // JSON from setCityJsonStr takes precedence over the asset file. It is read here, so
            // it must be set before execute().
            if (cityJsonStr != null) {
                return new Gson().fromJson(cityJsonStr, new TypeToken<List<Province>>() {
                }.getType());
            }
            // try-with-resources closes the asset reader even when Gson throws while parsing.
            try (Reader reader = new InputStreamReader(activity.getAssets().open("city.json"), "UTF-8")) {
                return new Gson().fromJson(reader, new TypeToken<List<Province>>() {
                }.getType());
            }
        } catch (Exception e) {
            // Any parse or I/O error becomes null, which onPostExecute reports as
            // onAddressInitFailed.
            return null;
        }
    }

    @Override
    protected void onPostExecute(List<Province> result) {
        provinces = result;
        // With no callback set yet, a failed load is silent here, but show() reports it later.
        if ((result == null || result.isEmpty()) && callback != null) {
            callback.onAddressInitFailed();
        }
    }

    /**
     * Opens the picker once the data has loaded. Before that (or with no data) it reports
     * onAddressInitFailed.
     */
    public void show() {
        if (provinces == null || provinces.isEmpty()) {
            if (callback != null) callback.onAddressInitFailed();
            return;
        }
        String[] names = new String[provinces.size()];
        // -1 leaves no row checked. If several rows match, the last one wins because the loop
        // keeps overwriting; matches at rows 1 and 4 give checked = 4.
        int checked = -1;
        for (int i = 0; i < names.length; i++) {
            names[i] = provinces.get(i).getAreaName();
            if (names[i] != null && names[i].equals(selectedProvince)) checked = i;
        }
        // The next level opens only from a tap, so dismissing the dialog by back ends the pick
        // without any callback.
        choose(names, checked, which -> pickCity(provinces.get(which)));
    }

    private void pickCity(Province province) {
        List<City> cities = province.getCities();
        // A province with no cities finishes at once, with city and county null.
        if (cities == null || cities.isEmpty()) {
            picked(province, null, null);
            return;
        }
        String[] names = new String[cities.size()];
        int checked = -1;
        for (int i = 0; i < names.length; i++) {
            names[i] = cities.get(i).getAreaName();
            if (names[i] != null && names[i].equals(selectedCity)) checked = i;
        }
        choose(names, checked, which -> pickCounty(province, cities.get(which)));
    }

    private void pickCounty(Province province, City city) {
        List<County> counties = city.getCounties();
        if (counties == null || counties.isEmpty()) {
            picked(province, city, null);
            return;
        }
        String[] names = new String[counties.size()];
        int checked = -1;
        for (int i = 0; i < names.length; i++) {
            names[i] = counties.get(i).getAreaName();
            if (names[i] != null && names[i].equals(selectedCounty)) checked = i;
        }
        choose(names, checked, which -> picked(province, city, counties.get(which)));
    }

    private void picked(Province province, City city, County county) {
        // Stores the final names so a later show() on this task opens with them checked. Skipped
        // levels are stored as "".
        selectedProvince = province.getAreaName();
        selectedCity = city == null ? "" : city.getAreaName();
        selectedCounty = county == null ? "" : county.getAreaName();
        if (callback != null) callback.onAddressPicked(province, city, county);
    }

    /**
     * The tap listener dismisses the current list before onChoose builds the next one, so only one
     * list is on screen at a time.
     */
    private void choose(String[] names, int checked, OnChoose onChoose) {
        new AlertDialog.Builder(activity)
                .setTitle(titleResId)
                .setSingleChoiceItems(names, checked, (dialog, which) -> {
                    dialog.dismiss();
                    onChoose.onChoose(which);
                })
                .show();
    }

    private interface OnChoose {
        void onChoose(int which);
    }

    /**
     * Both methods run on the main thread. In onAddressPicked, province is never null, but city
     * and county may be.
     */
    public interface Callback {
        void onAddressInitFailed();

        void onAddressPicked(Province province, City city, County county);
    }
}
