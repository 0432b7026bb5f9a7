/*
 * Drives a three-step address picker on AddressActivity, where each list click moves selectLevel
 * from 0 (province) to 1 (city) to 2 (district) and reads and writes the activity's shared fields.
 * Choosing a province loads that province's city array and rebinds the list. Choosing a city loads
 * the district array found under both the saved provinceIndex and the clicked position. Choosing a
 * district hides the picker views and shows the composed address. The clicks must come in that
 * order, because the district lookup relies on the provinceIndex saved by the first step.
 */
package com.belvenix.shakeshake;

import android.view.View;
import android.widget.AdapterView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

class AddressPickerItemClickListener implements AdapterView.OnItemClickListener
{
    final AddressActivity activity;
    AddressPickerItemClickListener(AddressActivity a) {
        activity = a;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int position, long id)
    {
        NBSEventTraceEngine.onItemClickEnter(arg1, position, this);
        // At level 0, position indexes provinces and cityArrayIds in parallel: clicking row 2
        // shows provinces[2] and loads the string array cityArrayIds[2].
        if (activity.selectLevel == 0)
        {
            activity.provinceIndex = position;
            activity.selectLevel = 1;

            activity.provinceTextView.setText(activity.provinces[position]);
            activity.provinceTextView.setVisibility(View.VISIBLE);

            activity.cities = activity.getResources().getStringArray(activity.cityArrayIds[position]);

            activity.addressAdapter = activity.new AddressAdapter(activity.cities);
            activity.addressListView.setAdapter(activity.addressAdapter);
        }
        else if (activity.selectLevel == 1)
        {
            activity.cityIndex = position;
            activity.selectLevel = 2;

            activity.cityTextView.setText(activity.cities[position]);
            activity.cityTextView.setVisibility(View.VISIBLE);

            // This is a two-level lookup, so province 2 followed by city 4 reads
            // districtArrayIds[2][4].
            activity.districts = activity.getResources().getStringArray(activity.districtArrayIds[activity.provinceIndex][position]);

            activity.addressAdapter = activity.new AddressAdapter(activity.districts);
            activity.addressListView.setAdapter(activity.addressAdapter);
        }
        else if (activity.selectLevel == 2)
        {
            activity.provinceTextView.setVisibility(View.GONE);
            activity.cityTextView.setVisibility(View.GONE);
            activity.addressListView.setVisibility(View.GONE);

            // The two visible labels and the chosen district are joined with no separator into one
            // address string.
            activity.addressTextView.setText(activity.provinceTextView.getText().toString() + activity.cityTextView.getText().toString() + activity.districts[position]);

            activity.addressLayout.setVisibility(View.VISIBLE);
            activity.addressLayout.startAnimation(activity.showAnimation);
        }
        NBSEventTraceEngine.onItemClickExit();
    }
}
