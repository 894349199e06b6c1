/*
 * Builds one row per drawable id for a list or grid in Level1, pairing each id with the name at
 * the same index in a parallel array. Each row shows the image, then reads saved integer flags
 * keyed by that name to reveal at most one of two marks.
 */
package ans.youngbrainz.flagquizgame.Adpter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import ans.youngbrainz.flagquizgame.Activity.Level1;
import ans.youngbrainz.flagquizgame.Activity.PreferenceUtil;
import ans.youngbrainz.flagquizgame.R;

public class Adpter_Level1 extends BaseAdapter {
    Context context;
    int[] imageId;
    String[] current_logo_name_list;
    /**
     * Static, so each constructor call replaces the inflater that every instance uses.
     */
    private static LayoutInflater inflater = null;

    public Adpter_Level1(Level1 mainActivity, int[] Country_List, String[] logoNames) {
        context = mainActivity;
        imageId = Country_List;
        current_logo_name_list = logoNames;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // Count comes only from the image array, so the names array needs at least as many entries
        // or getView goes out of bounds.
        return imageId.length;
    }

    @Override
    public Object getItem(int position) {
        return imageId[position];
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the row id.
        return position;
    }

    public class Holder {
        ImageView img;
        ImageView img_rightans, img_rightans1;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder = new Holder();
        View rowView;
        // convertView is ignored and a new row is inflated on every call, so no mark visibility
        // carries over from an earlier position.
        rowView = inflater.inflate(R.layout.adpter_level1, null);
        holder.img = rowView.findViewById(R.id.img_level);
        holder.img_rightans = rowView.findViewById(R.id.img_rightans);
        holder.img_rightans1 = rowView.findViewById(R.id.img_rightans1);
        holder.img.setImageResource(imageId[position]);
        // Fully answered items get the first mark; items solved with a "_half", "_one" or "_delete" flag get the second
        if (PreferenceUtil.getData(context).getInt(current_logo_name_list[position], 0) == 1) {
            holder.img_rightans.setVisibility(View.VISIBLE);
        } else if (PreferenceUtil.getData(context).getInt(current_logo_name_list[position] + "_half", 0) == 1) {
            holder.img_rightans1.setVisibility(View.VISIBLE);
        } else if (PreferenceUtil.getData(context).getInt(current_logo_name_list[position] + "_one", 0) == 1) {
            holder.img_rightans1.setVisibility(View.VISIBLE);
        } else if (PreferenceUtil.getData(context).getInt(current_logo_name_list[position] + "_delete", 0) == 1) {
            holder.img_rightans1.setVisibility(View.VISIBLE);
        }

        return rowView;
    }

}
