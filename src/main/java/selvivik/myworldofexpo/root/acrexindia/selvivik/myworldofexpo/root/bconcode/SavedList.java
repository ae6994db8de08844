/*
 * Screen that lists machines saved in the local database, read through DBHelper.getMachineData. If
 * the result is null or empty, it attaches no adapter and shows a "No Saved List Items Found."
 * message. Otherwise it hides the message and attaches a SaveListAdapter. The data is read only
 * once, in onCreate, so items saved or removed while the screen stays open appear only after the
 * activity is created again. The action bar's up arrow closes the screen.
 */
package selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.bconcode;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

import selvivik.myworldofexpo.root.acrexindia.R;
import selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.bconcode.Pojo.AddMachineDetailModel;
import selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.database.DBHelper;

public class SavedList extends AppCompatActivity {
    RecyclerView recycler_view;
    private LinearLayoutManager layoutManager;
    View view;
    SaveListAdapter adapter;
    TextView noresult;
    ArrayList<AddMachineDetailModel> machineArrays;
    DBHelper helper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.save_list);
        getSupportActionBar().setTitle("My Saved Items");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        recycler_view = (RecyclerView)findViewById(R.id.save_list);
        noresult=(TextView) findViewById(R.id.noresult);
        helper = new DBHelper(this);
        machineArrays = new ArrayList<>();
        // The database result replaces the empty list created on the line above.
        machineArrays = helper.getMachineData();
        // Tells the RecyclerView that changes to its items do not change its own size.
        recycler_view.setHasFixedSize(true);
        LinearLayoutManager verticalLM = new LinearLayoutManager(SavedList.this,LinearLayoutManager.VERTICAL, false);
        recycler_view.setLayoutManager(verticalLM);
        // This manager replaces the one set just above. Both lay items out vertically, so the list
        // looks the same.
        layoutManager = new LinearLayoutManager(this);
        recycler_view.setLayoutManager(layoutManager);
        recycler_view.setItemAnimator(new DefaultItemAnimator());
        // Checking for null first means an empty or missing result never reaches the adapter.
        if(null != machineArrays && machineArrays.size() != 0 ) {
            noresult.setVisibility(View.GONE);
            adapter = new SaveListAdapter(SavedList.this, machineArrays);
            recycler_view.setAdapter(adapter);
        }else {
            noresult.setVisibility(View.VISIBLE);
            noresult.setText("No Saved List Items Found.");
        }

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returning true marks the item as handled. Home is handled here, and every other item is
        // passed to the superclass.
        boolean flag = true;
        switch (item.getItemId())
        {
            case android.R.id.home:
                finish();
                break;

            default:
                flag =  super.onOptionsItemSelected(item);
        }
        return flag;
    }
}
