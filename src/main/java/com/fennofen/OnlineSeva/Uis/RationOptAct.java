/*
 * Shows a list of names and opens the link at the tapped position in ActivityWebView. The two
 * arrays are package-private and not final, so a subclass assigns its own pair in its constructor,
 * which runs before onCreate builds the adapter. The adapter and the click handler read the same
 * fields, so names and links must stay index-aligned.
 */
package com.fennofen.OnlineSeva.Uis;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.fennofen.OnlineSeva.R;

/**
 * List of the states' ration card portals. A tap opens the link at the same index in
 * ActivityWebView. AadharcardOptAct, PanOptAct and PassportOptAct are lists of the same kind that
 * give their own names and links.
 */
public class RationOptAct extends AppCompatActivity {

    /**
     * Default labels, read only once, when onCreate builds the adapter. Reassigning them after
     * onCreate does not change the list shown.
     */
    String[] names = {"National Food Security Portal",
            "Ration Card Uttar Pradesh",
            "Ration Card Bihar",
            "Ration Card Maharashtra",
            "Ration Card Delhi",
            "Ration Card Rajasthan",
            "Ration Card Gujarat",
            "Ration Card Haryana",
            "Ration Card West Bengal",
            "Ration Card Karnataka",
            "Ration Card Tamil Nadu",
            "Ration Card Kerala",
            "Ration Card Andhra Pradesh",
            "Ration Card Telangana",
            "Ration Card Odisha"};

    /**
     * Paired with names by index: a tap at position 2 opens links[2]. A shorter array would throw
     * ArrayIndexOutOfBoundsException for the last rows.
     */
    String[] links = {"https://nfsa.gov.in/",
            "https://fcs.up.gov.in/",
            "https://epds.bihar.gov.in/",
            "https://mahafood.gov.in/",
            "https://nfs.delhi.gov.in/",
            "https://food.rajasthan.gov.in/",
            "https://dcs-dof.gujarat.gov.in/",
            "https://haryanafood.gov.in/",
            "https://food.wb.gov.in/",
            "https://ahara.kar.nic.in/",
            "https://www.tnpds.gov.in/",
            "https://civilsupplieskerala.gov.in/",
            "https://epdsap.ap.gov.in/",
            "https://epds.telangana.gov.in/",
            "https://pdsodisha.gov.in/"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ration_opt_act);
        ListView listView = findViewById(R.id.listView1);
        // Each row inflates custom_list_row and writes the label into its btntext view.
        listView.setAdapter(new ArrayAdapter<>(this, R.layout.custom_list_row, R.id.btntext, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position from the list indexes links directly, so the row order and the link
                // order must match.
                startActivity(new Intent(getApplicationContext(), ActivityWebView.class).putExtra(ActivityWebView.URL, links[position]));
            }
        });
    }
}
