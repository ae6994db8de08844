/*
 * Shows a list of exhibitors loaded through DBHelper, in one of three modes chosen by the first
 * argument: favourite, visited or all exhibitors. A second, fixed list of "All" plus the letters A
 * to Z filters the main list by initial letter. A tappable label opens a dialog of product
 * categories that filters the list by category. The field exhibitorDetailsEntities is the shared
 * state: the adapter is built on it, the filters refill it, and a row tap reads from it to open
 * the detail screen. onCreateView must run before any filter, since it creates the helper, list
 * and adapter that the filters reuse.
 */
package selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import selvivik.myworldofexpo.root.acrexindia.R;
import selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.adapters.AutocompleteAdapter;
import selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.adapters.ExhibitorRecyAdapter;
import selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.adapters.MyShowAdapter;
import selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.database.DBHelper;
import selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.models.ExhibitorDetailsEntity;
import selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.xmlparser.Constants;
import selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.xmlparser.DeviderItemDecoration;
import selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.xmlparser.RecyclerItemClickListener;
import selvivik.myworldofexpo.root.utile.DelayAutoCompleteTextView;

public class ExhibitorListProductwiseFragment extends Fragment {
    /**
     * Bundle keys that newInstance writes and onCreate reads back; both sides must use the same
     * key for a value to arrive.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Mode selector: "FAVEXH" or "VISEXH", with case ignored, pick favourite or visited
     * exhibitors. Null or any other value picks all exhibitors and loads the product spinner.
     */
    private String mParam1;
    private String mParam2;

    RecyclerView.LayoutManager exhLayoutManager,alphaLayoutManager;
    RecyclerView exhListRecy;
    DBHelper dbHelper;
    /**
     * List the current adapter was built on, and the list that the row tap handler indexes into.
     * The filters clear and refill this object in place. The "All" entry instead replaces both
     * this field and the adapter together, so row positions keep matching the entries in this
     * list.
     */
    ArrayList<ExhibitorDetailsEntity> exhibitorDetailsEntities;
    /**
     * Rebuilt whenever exhibitorDetailsEntities is pointed at a new list object, and only notified
     * when that list is refilled in place.
     */
    ExhibitorRecyAdapter exhibitorRecyAdapter;

    RecyclerView exhalphaListRec;
    /**
     * Tapping this label opens the product category dialog. Once a category is picked, the label
     * shows its name.
     */
    TextView tv_productwisesearch;
    AutoCompleteTextView autoCompleteTextView;
    DelayAutoCompleteTextView productOneAtText;
    /**
     * Gets an adapter only in the all-exhibitors mode, through getspinnerdata. It is hidden as
     * soon as the search label is tapped.
     */
    Spinner spinnerProducts;


    /**
     * Entries of the letter index, 27 in all. Position 0, "All", reloads every exhibitor.
     * Positions 1 to 26 pass their letter to fillitems; for example, tapping position 3 filters by
     * "C".
     */
    final String[] alphabaticalList = {"All", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    /**
     * onButtonPressed forwards to this listener only while it is non-null, and onDetach sets it
     * back to null.
     */
    private OnFragmentInteractionListener mListener;

    public ExhibitorListProductwiseFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment Exhibitor.
     */
    public static ExhibitorListProductwiseFragment newInstance(String param1, String param2) {
        ExhibitorListProductwiseFragment fragment = new ExhibitorListProductwiseFragment();
        Bundle args = new Bundle();
        // The first string decides the screen's mode; for example, newInstance("FAVEXH", null)
        // opens the favourite exhibitors.
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments both fields stay null, which sends onCreateView into the
        // all-exhibitors mode.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets the shared static flag in Constants to false every time this screen resumes,
        // including on return from the detail screen through Back.
        Constants.HOME_INDICATOR = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.fragment_exhibitor_listproductwise, container, false);

        tv_productwisesearch = (TextView)v.findViewById(R.id.tv_productwise_search);

        // Every query in this fragment, for both the mode loads and the filters, goes through this
        // one helper instance.
        dbHelper = DBHelper.getInstance(getActivity());
        exhListRecy = (RecyclerView) v.findViewById(R.id.exhibitor_rec_Layout_productwise);
        exhListRecy.addItemDecoration(new DeviderItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        exhalphaListRec = (RecyclerView) v.findViewById(R.id.exhibitor_alpha_layout_productwise);
        autoCompleteTextView=(AutoCompleteTextView)v.findViewById(R.id.autoCompleteTextView1);
        spinnerProducts = (Spinner) v.findViewById(R.id.spinnerstate);

        exhLayoutManager = new LinearLayoutManager(getActivity());
        alphaLayoutManager = new LinearLayoutManager(getActivity());

        exhListRecy.setLayoutManager(exhLayoutManager);
        // The main list changes size with each filter, so it is not marked fixed-size. The letter
        // list below is marked fixed, because its 27 entries never change.
        exhListRecy.setHasFixedSize(false);
        exhalphaListRec.setLayoutManager(alphaLayoutManager);
        // A cache size of 0 keeps no off-screen rows cached, so a row scrolled back into view is
        // rebound from the list's current contents.
        exhListRecy.setItemViewCacheSize(0);
        // The null check comes first because mParam1 is null when no arguments were supplied.
        // Otherwise equalsIgnoreCase would be called on null.
        if (mParam1!=null   && mParam1.equalsIgnoreCase("FAVEXH")){
            exhibitorDetailsEntities=dbHelper.getAllFavExhibitorData();
            // When the result is empty, a toast is shown and the adapter is set on the empty list,
            // so the letter index and the search label can refill it.
            if (exhibitorDetailsEntities.size()==0){
                Toast.makeText(getActivity(),"No favourite Exhibitors ",Toast.LENGTH_LONG).show();
                exhibitorRecyAdapter = new ExhibitorRecyAdapter(exhibitorDetailsEntities, exhListRecy, getActivity());
                exhListRecy.setAdapter(exhibitorRecyAdapter);

            }else {
                exhibitorRecyAdapter = new ExhibitorRecyAdapter(exhibitorDetailsEntities, exhListRecy, getActivity());
                exhListRecy.setAdapter(exhibitorRecyAdapter);
                exhibitorRecyAdapter.notifyDataSetChanged();
            }

        }else if(mParam1!=null   && mParam1.equalsIgnoreCase("VISEXH")){
            exhibitorDetailsEntities=dbHelper.getAllVisExhibitorData();
            if (exhibitorDetailsEntities.size()==0){
                Toast.makeText(getActivity(),"No Visited Exhibitors ",Toast.LENGTH_LONG).show();
                exhibitorRecyAdapter = new ExhibitorRecyAdapter(exhibitorDetailsEntities, exhListRecy, getActivity());
                exhListRecy.setAdapter(exhibitorRecyAdapter);

            }else {
                exhibitorRecyAdapter = new ExhibitorRecyAdapter(exhibitorDetailsEntities, exhListRecy, getActivity());
                exhListRecy.setAdapter(exhibitorRecyAdapter);
                exhibitorRecyAdapter.notifyDataSetChanged();
            }

        } else{
            // The order matters here. getspinnerdata points the field at the product list to build
            // the spinner adapter, and the next line then points it at the full exhibitor list. As
            // a result, the row handler and the filters work on exhibitors, not on product
            // entries.
            getspinnerdata();
            exhibitorDetailsEntities=dbHelper.getAllExhibitorData();
            exhibitorRecyAdapter = new ExhibitorRecyAdapter(exhibitorDetailsEntities, exhListRecy, getActivity());
            exhListRecy.setAdapter(exhibitorRecyAdapter);
            exhibitorRecyAdapter.notifyDataSetChanged();
        }

        // The letter index is the same in every mode, so letter filtering is offered even on the
        // favourite and visited screens.
        final MyShowAdapter myAdapter = new MyShowAdapter(alphabaticalList, exhalphaListRec, getActivity());
        exhalphaListRec.setAdapter(myAdapter);
        exhalphaListRec.setHasFixedSize(true);
        exhalphaListRec.addItemDecoration(new DeviderItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));

        // A row tap opens the detail screen for the entity at the same position in
        // exhibitorDetailsEntities. This only works while that field is the list the current
        // adapter was built on.
        exhListRecy.addOnItemTouchListener(
                new RecyclerItemClickListener(getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View childView, final int position) {
                        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();

                        // Replacing the container and adding the transaction to the back stack
                        // lets Back pop the detail screen and return to this list. The second
                        // argument is passed through unchanged.
                        fragmentManager.beginTransaction()
                                .replace(R.id.container, ExhibitorDetailFragment.newInstance(exhibitorDetailsEntities.get(position), "dh"))
                                .addToBackStack("dheeraj")
                                .commit();

                    }

                    @Override
                    public void onItemLongPress(View childView, int position) {
                    }
                }));

        // Tapping the label opens the category dialog. The filtering itself happens later, when a
        // dialog item is chosen.
        tv_productwisesearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refreshes the list with its current contents before the dialog opens. This call
                // does not filter anything.
                exhibitorRecyAdapter.notifyDataSetChanged();
                tv_productwisesearch.setVisibility(View.VISIBLE);
                // The dialog is shown without waiting for a choice, so the lines after this run at
                // once, before any category is picked.
                dropdownlist();
                spinnerProducts.setVisibility(View.GONE);
                // Each tap installs a fresh listener, replacing the previous one. It casts the
                // selected spinner item to ExhibitorDetailsEntity and only logs its product
                // category; the shown list is not changed.
                spinnerProducts.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        ExhibitorDetailsEntity exhibitorDetailsEntity = (ExhibitorDetailsEntity) parent.getItemAtPosition(position);
                        String value = exhibitorDetailsEntity.getProdCategory().toString();

                        Log.i("rnnn",""+value);
                    }

                        @Override
                        public void onNothingSelected (AdapterView < ? > parent) {

                        }

                });
            }

        });


        exhalphaListRec.addOnItemTouchListener(new RecyclerItemClickListener(
                        getActivity(), new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View childView, int position) {
                        // First entry ("All") reloads the full list, the others filter by initial letter
                        if (position == 0) {
                            // Unlike fillitems, this loads a new list and sets a new adapter
                            // instead of refilling the old one. In the favourite and visited modes
                            // it switches the screen to all exhibitors.
                            exhibitorDetailsEntities = dbHelper.getAllExhibitorData();
                            exhibitorRecyAdapter = new ExhibitorRecyAdapter(exhibitorDetailsEntities, exhListRecy, getActivity());
                            exhListRecy.setAdapter(exhibitorRecyAdapter);
                            exhibitorRecyAdapter.notifyDataSetChanged();
                        } else {
                            // Unlike position 0, this keeps the current list object and adapter
                            // and refills them through fillitems.
                            fillitems(alphabaticalList[position]);
                        }
                    }


                    @Override
                    public void onItemLongPress(View childView, int position) {
                    }
                }
                )
        );

        return v;
    }


    /**
     * Refills the current list in place with the result of getAllExhibitorDataStartsWith for the
     * given letter, then notifies the adapter. The query is the same in every mode, so on the
     * favourite or visited screen the entries are replaced by matches from that query. An empty
     * result leaves an empty list with no toast. This method needs onCreateView to have set up the
     * helper, list and adapter.
     */
    protected void fillitems(CharSequence subSequence) {
        // The list is cleared and refilled rather than reassigned, so the field keeps referring to
        // the object the current adapter was constructed with. The row tap handler then reads the
        // same entries this refresh asks the adapter to show.
        exhibitorDetailsEntities.clear();
        exhibitorDetailsEntities.addAll(dbHelper.getAllExhibitorDataStartsWith(subSequence));
        exhibitorRecyAdapter.notifyDataSetChanged();
    }

    /**
     * Forwards the Uri to the host listener only while one is set; with no listener it does
     * nothing.
     */
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public String toString() {
        return super.toString();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the listener on detach keeps the fragment from calling into a host it is no
        // longer attached to.
        mListener = null;
    }

    /**
     * Callback a host can implement to receive the Uri passed to onButtonPressed.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }


    /**
     * Loads getProductwise into exhibitorDetailsEntities and builds the spinner's
     * AutocompleteAdapter on it, using the simple_autocomplete row layout. Until the caller points
     * the field back at an exhibitor list, the field holds product entries. That is why
     * onCreateView reloads the exhibitors right after calling this method.
     */
    public void getspinnerdata() {

        exhibitorDetailsEntities = dbHelper.getProductwise();
        AutocompleteAdapter productAdapter = new AutocompleteAdapter(getActivity(), R.layout.simple_autocomplete, exhibitorDetailsEntities,
                getActivity());
        spinnerProducts.setAdapter(productAdapter);

    }


    /**
     * The category filter works like fillitems but queries getAllExhibitorDataproductwise with the
     * category text taken from the label. If nothing matches, the list is cleared and shown empty,
     * with no toast.
     */
    public void getProductvisedata(String productvalue) {

        // Same in-place refill as in fillitems, so row positions and the row tap handler stay in
        // step with the list.
        exhibitorDetailsEntities.clear();
        exhibitorDetailsEntities.addAll(dbHelper.getAllExhibitorDataproductwise(productvalue));
        exhibitorRecyAdapter.notifyDataSetChanged();
    }

    public void dropdownlist(){
        // Fixed category names shown in the dialog; the chosen string is passed unchanged to the
        // category query. Some names appear twice, such as "Absorption Machines", so both rows
        // show in the dialog and either one runs the same query.
        final CharSequence[] items = { "Absorbers","Absorption Machines","Absorption Machines","AC&R Spares","Accessories","Acoustic Liners","Activated carbon Filters","Actuators","Adhesives","AHU Accessories","Air Conditioner Service","Air Coolers","Air Cooling","Air Cooling Plants","Air Curtain","Air Curtain","Air Distribution","Air Filters & Cleaners","Air Flow Balancing Units","Air Flow Measuring Units","Air Handling Units","Air Separators","Air Showers","Airconditioners","Air-Cooled Condensers","Air-Cooled Condensing Unit","Air-cooled Packaged Type","Airwashers","Aluminium Sheets","Ammonia","Ammonia Absorption Machine","Ammonia Chillers","Ammonia Compressors","Ammonia Detectors","Ammonia Systems","Analog & Digital Meters","Anemometers","Anti-Vibration Mountings","Aqua Culture","Atmospheric Cooling Towers","Autoclave","Automatic Filters","Axial Flow Fans","Azeotropes & Zeotropes","Back Pressure Regulating Valves","Bag & Cloth Filters","Balancing Equipment","Balancing Valves","Ball Valves","Bearings, Pillow Block","Boilers","Bottle Coolers","Bottle Coolers","Brass Tubes","Brine Chilling Machines-Air Cooled","Brine Chilling Machines-Water Cooled","Building Automation","Building Automation","Bus Air Conditioning","Butterfly Valves","Canned Pumps","Capacitors","Car Airconditioner Service","Car AirConditioning","Carbon Dioxide Indicators","Carbon Dioxide Monitors","Carbon Dioxide, Nitrogen","Ceiling Diffusers,Linear Diffusers","Central Air-Conditioning","Central Plant Service","Central Plants","Centrifugal Compressors","Centrifugal Pumps","CFCs, HCFCs & HFCs","Charging Panel for Refrigerants","Check Valves","Chemical Dehumidifiers","Chemical Dosers","Chemical Industry","Chemical, Gas Phase Filters","Chemicals","Chilled Water Coils","Chiller Packages","Chillers","Circuit Breakers","Civil Works","Clean Room","Clean Room Hoods","Clean Room Units","Clean Rooms","Cleaning Compounds for Heat Exchange","Coils","Cold Diffusers","Cold Store & Refrigeration","Cold Stores","Cold Stores – Built-up","Combined Temperature & Humidity Recorders","Compression Fittings","Compressors","Computer Software","Condensers","Condensing Unit","Condensor Cleaning Agent","Condensor Coils","Consultants","Consumables","Contactors & Fuses","Contractors","Control Valves, 2-Way, 3-Way","Controls","Cooling Towers & Parts","Copper Pipe","Copper Tube Fittings","Corrosion Control Systems","Corrosion Resistant Materials","Coupled Pumpsets","Couplings & Pulleys","Dairy","Damper Actuator","Dampers","Dampers & Parts","Data Cables","Dehumidifiers","Dehumidifying Equipment","Descaling Chemicals","Desiccant Rotors","Dew Point Indicators","DG Sets","Diesel Generators","Digital Temperature & Rh Indicators","Display Cabinets","Door Heaters","Double Skin Air Handling units","Drift Eliminators","Drinking Water Coolers","Duct Cleaning System","Duct Flangers","Duct Hangers, Supports","Duct Insulation","Duct Manufacturers","Duct Manufacturing Machine","Duct Sealants","Duct Silencers","Ductable Split Units","Ducting","Ducts & Accessories","Dust Extraction Systems","DX Chillers","DX Coils","Earth Leakage Circuit Breakers","Electric Duct Heaters","Electric Motors","Electrical Timers","Electrical Work","Electricals","Electronic Air Cleaners","Electronic Energy Saver","Electrostatic Filters","Energy Saving Equipment","Enthalpy Wheels","Environmental Chambers","Equipment Rentals","Ethylene Glycol","Eutectic Freezers","Evaporative Condensers","Evaporative Cooling Pads","Evaporative Pads","Evaporator Pressure Regulating Valves","Evaporators","Exhaust","Exhaust Hoods with Fans","Expansion Valves","Fan-Coil Units","Fans","Fans for Cooling Towers","Feedwater Pumps","Fills for Cooling Towers","Finned Tubes","Fire","Fire Protection Equipment & Accessories","Fire Pumps, Jockey Pumps","Fire Rated Duct Lining","Fire, Smoke Detectors","Flexible Connectors","Flexible Coupling for Refrigerant Piping","Flexible Coupling for Water Piping","Flexible Ducts","Flooded Chillers","Floriculture","Flow Measuring Devices","Flow Switches","Freezer Cabinet","Freezers","Freezing Equipment","FRP Fans","FRP Packaged Cooling Towers","FRP Pipe","FRP Sheets","FRP/PVC Ducts","Fume Cupboards, Fume Hoods","Fume Hoods","Fusible Links","Gauges","GI Sheets","Globe Valves","Grilles, Dampers","Hangers & Supports, Pipe","HDPE Pipe","Health System Air Conditioners","Heat Pipe","Heat Pump Dehumidifiers","Heat Pumps","Heat Recovery Wheels","Heat Wheels","Heaters","High Efficiency Particulate Air Filters (HEPA)","Honey Comb Panels","Hospital Airconditioning","Hot Water Coils","Hotwater Boilers","Humidification & Air cooling","Humidifiers","Humidifires, Centrifugal, Atomizing","HVAC&R Software","Ice","Ice Cube Maker","Ice Makers","Ice Plant","Immersion Heaters","Individual Quick Freezers","Industrial Centrifugal Fans","Industrial Thermometers","Industrial Ventilation, Exhaust Systems","Industrial Water Coolers","In-Line Centrifugal Fans","Instrument Cooling fans","Instrumentation","Instruments","Insulated Containers","Insulated Doors","Insulated Doors - Sliding","Insulated Doors - Swing","Insulated Truck Body Manufacturers","Insulation","Insulation","Insulation Accessories","Insulation Materials","Intake Louvers","Isulated Doors - Automatic","Jet Cooling Towers","Kitchen Exhaust Hoods","Laminar Air Flow Benches (LAF) Units","Lightings","Liquid Level Controls","Lithium Bromide","Manometers","Marine Refrigeration","Material Handling","Mechanical Draft Cooling Towers","Media for Air Filters","Microprocessor Controllers","Miniature Circuit Breakers","Monoblock Pumps","Mortuary Cabinets","Motor Control Centers","Motorised Valves, 2-Way, 3-Way","MS Sheets","Odour Absorbers","Oil Separators","Oxygen, Acetylene","Ozone Generators","Packaged Units","Packaged Units","Pan Humidifiers","Panel Filters","Particle Counters","Pharmaceutical Manufacturing Units","Pipe Cleaning Compounds","Pipe Hangers","Pipe Sections","Pipes & Accessories","Piping - Refrigerant","Piping - Rigging","Piping - Steam","Piping - Water","Plastic (HDPE) Valves","Plastic Centrifugal Fans","Plate Freeze","Plate Heat Exchangers","Plate Type Evaporator","Portable Power Tools","Portable Scaffolding","Pot Strainer","Power & Control Cables","Power factor Meters","Pre & Microvee Filters","Pre Coolers","Precision Air Conditioners","Precision Air Handling Units","Pre-fabricated Cold Stores","Pressure Relief Valves","Pressure Switches","Pressurised Expansion Tanks","Propeller Fans","Propylene Glycol","Protective Coating Chemicals","Protective Coatings for Pipes","Pumps","Push Buttons","PVC Pipe","PVC Sheets","Reciprocating Compressors","Reciprocating Pumps","Refrigerant Leak Detectors","Refrigerant Level Control Valves","Refrigerant Pumps","Refrigerants","Refrigerated Dehumidifiers","Refrigerated Truck","Refrigeration Controls","Refrigeration Oil","Refrigerator (Commercial)","Refrigerator (Domestic)","Refrigerator Service","Refrigerators","Relays","Rh Indicators","RH Sensors","Rh Sensors","Roof Extractors","Room Air Conditioners","Room Air-Conditioners","Room Humidifiers","Rotary Compressors","Rupture Discs for Pressure Relief","Safety Equipments","Safety Services","Sandwich Panels","Screw Compressors","Scroll Compressors","Scrubbers","Service","Shaft Seals, Mechanical","Sheets","Shell & Tube Condensers","Ship Airconditioning","Signal Lamps","Single Phasing Preventers","Slime & Algae Control Systems","Sluice Valves","Smoke Candles","Smoke, Fire Dampers","Software","Solar Water Heaters","Soldering","Solenoid Valves","Sound Absorbers","Sound level meter","Spares","Spiral Ducts","Split Air-Conditioners","Split Airconditioners Units","Split Systems","Spray Nozzles","Spring Supports","Stainless Steel Sheets","Steam Boilers","Steam Coils","Steam Condensate Pumps","Steam Humidifiers","Steam Pipes & Fittings","Steam Safety Valves","Steam Systems","Steam Traps, Separators, PRVs, PRV Stations","Steel Pipes & Fittings","Strip Curtain","Switchgear","Tachometers","Tags for Identifying Equipment","Tank & Coil Evaporator","Temperature Indicators","Temperature Sensors","Temperature Sensors","Temperature, Humidity Controls","Textile Humidification","Thermal Break Profiles","Thermal Storage System","Tool Kits","Tools","Torches, Brazing, Soldering & Welding","Training","Training Aids","Training Institutes","Transducers, Electric to Pneumatic","Transport Refrigeration","Treated Fresh Air Units","Tube & Pipe Benders","Tube & Pipe Expanders","Unit Coolers","UPS","Vacuum Pumps","Valves","Vapour Barriers","Variable Frequency Drives","Variable Speed Pumps","VAVs","Vee Belts","Vibration Isolators","Voltage Recorders","Voltage Stabilisers","VRV Systems","VRV Units","Walk-In Coolers","Walk-in Freezers","Wall & Sling Psychrometers","Water Chilling Machines-Air Cooled","Water Chilling Machines-Water Cooled","Water Coolers","Water Filters","Water Treatment","Water Treatment Plants","Water-Cooled Condensing Uni","Water-Cooled Packaged Type","Welding, Brazing Materials","Y Strainers"};

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("Product Category selection");
        // A cancelable dialog can be dismissed without a choice. In that case the label text and
        // the list stay as they were.
        builder.setCancelable(true);

        // setItems passes the index of the tapped row into items, and the dialog closes after the
        // tap.
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                // The label is set first and then read back, so the query text always equals what
                // the label shows. For example, choosing index 0 sets "Absorbers" and filters by
                // "Absorbers".
                tv_productwisesearch.setText(items[item]);
                getProductvisedata(tv_productwisesearch.getText().toString());
                Log.i("rrrr",""+tv_productwisesearch.getText().toString());
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

}
