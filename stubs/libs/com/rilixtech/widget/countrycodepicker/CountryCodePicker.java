/*
 * Shows the chosen country's calling code as "+code", China at first. A tap lists every region
 * libphonenumber supports, sorted by ISO code, as "name +code" in a dialog. The pick replaces the
 * text and is passed to the listener if one is set.
 */
package com.rilixtech.widget.countrycodepicker;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TreeSet;

/**
 * Stand-in for CountryCodePicker (com.rilixtech, JitPack only, not served here). It shows "+code"
 * of the chosen country (China at first); a tap lists every region that libphonenumber knows, and
 * the one picked is shown and reported to the listener.
 */
public class CountryCodePicker extends AppCompatTextView {
    public interface OnCountryChangeListener {
        void onCountrySelected(Country country);
    }

    private Country selected = new Country("CN", "86", new Locale("", "CN").getDisplayCountry());
    private OnCountryChangeListener listener;

    public CountryCodePicker(Context context) {
        this(context, null);
    }

    public CountryCodePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("+" + selected.getPhoneCode());
        setOnClickListener(v -> showCountries());
    }

    public void setOnCountryChangeListener(OnCountryChangeListener listener) {
        this.listener = listener;
    }

    private List<Country> countries() {
        PhoneNumberUtil util = PhoneNumberUtil.createInstance(getContext());
        List<Country> list = new ArrayList<>();
        for (String iso : new TreeSet<>(util.getSupportedRegions())) {
            list.add(new Country(iso, String.valueOf(util.getCountryCodeForRegion(iso)),
                    new Locale("", iso).getDisplayCountry()));
        }
        return list;
    }

    private void showCountries() {
        List<Country> list = countries();
        String[] labels = new String[list.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = list.get(i).getName() + " +" + list.get(i).getPhoneCode();
        }
        new AlertDialog.Builder(getContext())
                .setItems(labels, (dialog, which) -> select(list.get(which)))
                .show();
    }

    private void select(Country country) {
        selected = country;
        setText("+" + country.getPhoneCode());
        if (listener != null) listener.onCountrySelected(country);
    }
}
