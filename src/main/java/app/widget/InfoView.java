package app.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.naver.maps.map.app.LegalNoticeActivity;
import com.naver.maps.map.app.LegendActivity;
import com.naver.maps.map.app.OpenSourceLicenseActivity;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import kr.co.talvatix.tada.R;

/**
 * 지도 버전, 저작권 정보와 메뉴를 보여 주는 뷰
 */
public class InfoView extends LinearLayout {
    /**
     * 신규 객체를 생성하는 생성자
     *
     * @param context {@link Context}
     */
    public InfoView(Context context) {
        super(context);
        // Inflation must come first, because the findViewById lookups below find views from this
        // layout.
        inflate(getContext(), R.layout.navermap_info_view, this);
        setOrientation(VERTICAL);
        TextView version = (TextView) findViewById(R.id.navermap_version);
        String versionName = "3.9.0";
        version.setText(getContext().getString(R.string.navermap_version, versionName));
        TextView copyright = (TextView) findViewById(R.id.navermap_copyright);
        int currentYear = Calendar.getInstance().get(Calendar.YEAR);
        copyright.setText(getContext().getString(R.string.navermap_copyright, currentYear));

        RecyclerView menu = (RecyclerView) findViewById(R.id.navermap_recycler_view);
        menu.setAdapter(new MenuAdapter(getContext()));
    }

    /**
     * {@link InfoView}가 사용하는 메뉴 아이템
     */
    public static class MenuAdapter extends RecyclerView.Adapter {

        /**
         * This order must match the navermap_info_menu array: the title at index i opens the
         * activity at index i. An array with more than three entries would make a click on
         * position 3 or later throw from get.
         */
        public static final List<Class<? extends Activity>> ACTIVITIES = Arrays.asList(
                LegendActivity.class,
                LegalNoticeActivity.class,
                OpenSourceLicenseActivity.class
        );

        public final Context context;
        public final String[] menuTitles;
        public final LayoutInflater inflater;

        public MenuAdapter(Context context) {
            this.context = context;
            menuTitles = context.getResources().getStringArray(R.array.navermap_info_menu);
            inflater = LayoutInflater.from(context);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView attaches item views itself.
            View itemView = inflater.inflate(R.layout.navermap_info_menu_item, parent, false);
            return new MenuViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            MenuViewHolder vh = (MenuViewHolder) holder;
            // The bound position is stored so onClick can pick the activity, and rebinding a
            // recycled holder overwrites it.
            vh.position = position;
            vh.titleView.setText(menuTitles[position]);
        }

        @Override
        public int getItemCount() {
            return menuTitles.length;
        }

        public class MenuViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            public final TextView titleView;

            public int position;

            public MenuViewHolder(View itemView) {
                super(itemView);
                titleView = (TextView) itemView.findViewById(R.id.navermap_menu_title);
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View view) {
                context.startActivity(new Intent(context, ACTIVITIES.get(position)));
            }
        }
    }
}
