/*
 * Shows a fixed list of 18 state voter-list labels. Tapping a row records its index in the static
 * Position and then opens VoterServiceView. The Intent carries no extras, so the index reaches the
 * next screen only through that field.
 */
package com.fennofen.OnlineSeva.Uis;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.fennofen.OnlineSeva.R;

public class VoterListActivity extends AppCompatActivity  {

    /**
     * Returns true without inflating anything, so the options menu stays empty.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    /**
     * Static, so it is shared by every instance and outlives this activity. It holds the last
     * tapped row index (0 to 17) and keeps its default of 0 until a tap; tapping "Voter List
     * Bihar" sets it to 4.
     */
    public static int Position;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses the ration_opt_act layout, which must contain listView1.
        setContentView(R.layout.ration_opt_act);

        ListView listView = findViewById(R.id.listView1);
        // The order of this array defines what each index means, so reordering or inserting labels
        // changes which state a given Position refers to.
        String[] values = new String[] {

                "Voter List Uttar Pradesh",
                "Voter List Uttarakhand",
                "Voter List Madhya Pradesh",

                "Voter List Himachal Pradesh",
                 "Voter List Bihar",
                "Voter List Andhra Pradesh",  "Voter List Karnataka",

                 "Voter List Maharshtra",
                 "Voter List West Bengal",
                "Voter List Assam",

                 "Voter List Jharkhand",
                 "Voter List Gujarat",
                 "Voter List Chhattisgarh",

                 "Voter List Kerala",
                 "Voter List Tamil Nadu",
                 "Voter List Jammu & Kasmir",

                 "Voter List Delhi",
                "Voter List Haryana" };

        // Define a new Adapter
        // First parameter - Context
        // Second parameter - Layout for the row
        // Third parameter - ID of the TextView to which the data is written
        // Forth - the Array of data

       ArrayAdapter<String> adapter =new ArrayAdapter(this,R.layout.custom_list_row,R.id.btntext,values);

        // Assign adapter to ListView
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Set before startActivity so the value is already in place when the next screen
                // starts.
                Position=position;
                Intent intent=new Intent(getApplicationContext(),VoterServiceView.class);

                startActivity(intent);
            }
        });
    }

    /**
     * The home case returns true to mark the item as handled; other items go to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case android.R.id.home:
                finish();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }
        return true;
    }

}
