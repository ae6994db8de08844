/*
 * Lists saved machines from a list of AddMachineDetailModel, and each row shows a machine name,
 * company name and circular image. Tapping a row first sets the static issave flag to true. It
 * then opens ViewMachineDetail with that machine's id under the "MachineID" extra. Because issave
 * is static, other classes can read its value after the launch. Nothing in this class sets the
 * flag back to false.
 */
package selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.bconcode;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import selvivik.myworldofexpo.root.acrexindia.R;
import selvivik.myworldofexpo.root.acrexindia.selvivik.myworldofexpo.root.bconcode.Pojo.AddMachineDetailModel;

public class SaveListAdapter extends RecyclerView.Adapter<SaveListAdapter.ViewHolder> {
    private List<AddMachineDetailModel> save_list;
    private Context context;
    onmachineclickListener listner;
    /**
     * Static, so every instance shares a single value. The row click below only ever sets it to
     * true.
     */
    public static boolean issave;
    public SaveListAdapter(Context cntx, List<AddMachineDetailModel> machineList) {
        save_list=machineList;
        context=cntx;
    }
    public void onVHolderClick(onmachineclickListener mListener) {
        listner = mListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.saved_list_item, parent, false);
        return new ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.m_name.setText(save_list.get(position).getMachineName());
        holder.m_desc.setText(save_list.get(position).getCompanyName());
        // The ic_image placeholder shows while the image loads. getMachineImgDir is used as the
        // whole image path, with nothing joined to it.
        Picasso.with(context).load(save_list.get(position).getMachineImgDir())
                .placeholder(R.drawable.ic_image)
        .into(holder.machineimage);
        // Each bind sets a new listener and replaces the one left from the view's earlier
        // position, so a recycled row opens the machine it now shows. position is final so the
        // anonymous class can capture it. That captured value stays fixed until the row is bound
        // again.
        holder.rel_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in=new Intent(context, ViewMachineDetail.class);
                issave=true;
                // Only the machine id goes into the Intent, not the whole model.
                in.putExtra("MachineID",save_list.get(position).getMachineID());
                context.startActivity(in);
            }
        });
    }

    @Override
    public int getItemCount() {
        return save_list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView m_desc,m_name;
        CircleImageView machineimage;
        RelativeLayout rel_layout;
        public ViewHolder(View view) {
            super(view);
            // The views are looked up once per holder, so each bind reuses them without searching
            // the view tree.
            m_desc = (TextView) view.findViewById(R.id.m_desc);
            m_name = (TextView) view.findViewById(R.id.m_name);
            rel_layout=(RelativeLayout)view.findViewById(R.id.rell);
            machineimage=(CircleImageView)view.findViewById(R.id.machineimage);

        }
    }
    public interface deleteItem{
        void delete();
    }

}
