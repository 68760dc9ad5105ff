/*
 * ListView adapter for the user's shipping addresses. Each row shows the name, the phone number,
 * and province + city + detail joined together, and its checkbox is checked when is_default is
 * "1". The isEdit flag given to the constructor picks the mode: browse mode shows an arrow, and
 * edit mode shows a divider and an edit area instead. Taps on delete and on the checkbox pass only
 * the row position to the DelCallBack and CbCallBack set by the host. A tap on edit opens
 * AddAddressActivity directly with the row's fields. getItem and getItemId return fixed
 * placeholders, so callers must index into the list they passed in.
 */
package com.galtavia.yingpu.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galtavia.yingpu.R;
import com.galtavia.yingpu.activity.myself.setup.AddAddressActivity;
import com.galtavia.yingpu.bean.AddressListBean;

import java.util.List;

//我的-收货地址
public class AddressManageAdapter extends BaseAdapter {

    private Context context;
    private List<AddressListBean> data;
    private DelCallBack delCallBack;
    private CbCallBack cbCallBack;
    /**
     * Set only by the constructor, and the class has no setter, so switching between browse and
     * edit mode needs a new adapter.
     */
    private boolean isEdit = false;

    public AddressManageAdapter(Context context, List<AddressListBean> data,boolean isEdit) {
        this.context = context;
        this.data = data;
        this.isEdit = isEdit;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows instead of throwing.
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A holder is inflated and tagged only when no recycled view is offered. Otherwise the
        // holder stored in the tag is reused, which skips the findViewById calls.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_address_manage, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // All three visibilities are set in both branches, because a recycled row may still show
        // the other mode.
        if(!isEdit){
            holder.line.setVisibility(View.GONE);
            holder.edit.setVisibility(View.GONE);
            holder.jt.setVisibility(View.VISIBLE);
        }else{
            holder.line.setVisibility(View.VISIBLE);
            holder.edit.setVisibility(View.VISIBLE);
            holder.jt.setVisibility(View.GONE);
        }
        holder.item_address_manage_name.setText(data.get(position).getName());
        holder.item_address_manage_phone.setText(data.get(position).getMobile());
        // The three parts are joined with no separator, so province "A", city "B" and detail "C"
        // show as "ABC".
        holder.item_address_manage_address.setText(data.get(position).getSheng()+
                data.get(position).getShi()+data.get(position).getAddress());
        // Only the exact string "1" checks the box, and any other value unchecks it. Both states
        // are set because the CheckBox may come from a recycled row.
        if(data.get(position).getIs_default().equals("1")){
            holder.item_address_manage_cb.setChecked(true);
        } else {
            holder.item_address_manage_cb.setChecked(false);
        }
        // Listeners are set again on every bind, so a recycled row reports its current position,
        // captured by the final parameter. The callbacks are called without a null check, so
        // setDelCallBack and setCbCallBack must be called before rows can be tapped.
        holder.manage_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delCallBack.onDelCallBackListener(position);
            }
        });
        // A tap toggles the box on screen at once, but only the position is reported. The next
        // bind resets the box from is_default, so the host must update the data for the change to
        // stay.
        holder.item_address_manage_cb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cbCallBack.onCbCallBackListener(position);
            }
        });
        holder.manage_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // type 1 opens the form on an existing address. Province and city go under the
                // "sheng" and "shi" keys the form reads, and the detail separately in "address_con".
                Intent intent = new Intent(context, AddAddressActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("address_id", data.get(position).getAddress_id());
                intent.putExtra("name", data.get(position).getName());
                intent.putExtra("phone", data.get(position).getMobile());
                intent.putExtra("sheng", data.get(position).getSheng());
                intent.putExtra("shi", data.get(position).getShi());
                intent.putExtra("address_con", data.get(position).getAddress());
                intent.putExtra("isChecked", data.get(position).getIs_default());
                context.startActivity(intent);
            }
        });
        return convertView;
    }

    private static class ViewHolder {
        TextView sjp;
        View line;
        RelativeLayout edit;
        ImageView jt;
        LinearLayout manage_edit, manage_del;
        TextView item_address_manage_name;
        TextView item_address_manage_phone;
        TextView item_address_manage_address;
        CheckBox item_address_manage_cb;

        ViewHolder(View view) {
            sjp = view.findViewById(R.id.item_address_manage_sp);
            line = view.findViewById(R.id.item_address_manage_v);
            edit = view.findViewById(R.id.item_address_manage_rl);
            jt = view.findViewById(R.id.item_address_manage_jt);
            manage_edit = view.findViewById(R.id.item_address_manage_edit);
            manage_del = view.findViewById(R.id.item_address_manage_del);
            item_address_manage_cb = view.findViewById(R.id.item_address_manage_cb);
            item_address_manage_name = view.findViewById(R.id.item_address_manage_name);
            item_address_manage_phone = view.findViewById(R.id.item_address_manage_phone);
            item_address_manage_address = view.findViewById(R.id.item_address_manage_address);
        }
    }

    public void setDelCallBack(DelCallBack callBack){
        delCallBack = callBack;
    }

    public void setCbCallBack(CbCallBack callBack){
        cbCallBack = callBack;
    }

    /**
     * Receives the index of the row whose delete area was tapped. The index points into the list
     * given to the constructor.
     */
    public interface DelCallBack{
        public void onDelCallBackListener(int position);
    }

    /**
     * Receives the index of the row whose default checkbox was tapped. Any change to is_default is
     * up to the host.
     */
    public interface CbCallBack{
        public void onCbCallBackListener(int position);
    }
}
