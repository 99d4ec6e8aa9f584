/*
 * Lists the user's air-filter report records and opens an image preview when a record with an
 * image URL is tapped. The presenter created in initView2 loads the records from initData, then
 * calls back getairFilterRecordListSuccess. That callback sorts the list newest first when the
 * platform allows, and hands it to the adapter. The adapter's empty layout covers both an empty
 * result and a failed load.
 */
package com.solmetix.watermark.camera.airfilter.record;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.solmetix.common.base.BasePresenter;
import com.solmetix.common.base.baseactivity.BaseActivity;
import com.solmetix.watermark.camera.preview.PreViewActivity;
import com.solmetix.watermark.entity.airfilter.AirFilterRecord;

import java.util.Comparator;
import java.util.List;

import com.blankj.utilcode.util.TimeUtils;
import unnamed.LayoutIds;
import unnamed.ResourceIds7;

public class AirFilterRecordActivity extends BaseActivity implements AirFilterRecordContract.View {

    public RecyclerView recyclerView;

    public AirFilterRecordAdapter adapter;

    public AirFilterRecordPresenter presenter;

    @Override
    public int getLayoutId() {
        return LayoutIds.watermark_activity_airfilter_record;
    }

    @Override
    public void initArguments(@Nullable Bundle savedInstanceState) {
        recyclerView = findViewById(ResourceIds7.recycle_report_list);
        toolBar.setmTitle("上报记录");
        adapter = new AirFilterRecordAdapter();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is read from the activity's adapter field rather than the callback's
                // adapter parameter; a null or empty URL makes the tap do nothing.
                if(!TextUtils.isEmpty(AirFilterRecordActivity.this.adapter.getItem(position).getImgUrl())){
                    Intent intent = new Intent(AirFilterRecordActivity.this, PreViewActivity.class);
                    intent.putExtra("image_url", AirFilterRecordActivity.this.adapter.getItem(position).getImgUrl());
                    startActivity(intent);
                }
            }
        });
        recyclerView.setAdapter(adapter);
        // This layout replaces the rows whenever the adapter holds no items, which includes the
        // null list the presenter sends when loading fails.
        adapter.setEmptyView(LayoutIds.common_layout_empty, recyclerView);
    }

    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    /**
     * Uses the presenter built in initView2, so initView2 must run before initData.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        presenter.loadRecords();
    }

    @Override
    public void initView2() {
        presenter = new AirFilterRecordPresenter(this);
    }

    /**
     * Parses the record's time string with TimeUtils' default pattern; any exception thrown while
     * parsing becomes -1 instead of breaking the sort.
     */
    private static long timeOf(AirFilterRecord record) {
        try {
            return TimeUtils.string2Millis(record.getTime());
        } catch (Exception e) {
            return -1;
        }
    }

    @Override
    public void getairFilterRecordListSuccess(List<AirFilterRecord> data) {
        // A null or empty list skips sorting but still reaches setNewData, so the empty view
        // appears.
        if(data!=null && data.size() >0 ){
           // List.sort needs API 24 (N); on older devices the records keep the order the server
           // sent.
           if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
              // newest record first
              data.sort(new Comparator<AirFilterRecord>() {
                  @Override
                  public int compare(AirFilterRecord o1, AirFilterRecord o2) {
                      // A time that fails to parse counts as -1, so such records sort last.
                      long diff = -1;
                      try {
                          // For example, o1 at 1000 ms and o2 at 500 ms give diff 500, so the
                          // comparator returns -1 and o1 comes first, giving descending time.
                          diff = timeOf(o1) - timeOf(o2);
                      } catch (Exception e) {

                      }
                      // The long difference is reduced to -1, 0 or 1 rather than cast to int,
                      // which could overflow for times far apart and flip the order.
                      if (diff > 0) {
                          return -1;
                      } else if (diff == 0) {
                          return 0;
                      } else {
                          return 1;
                      }
                  }
              });
           }
        }
        // Runs for null and empty lists too, so an earlier list is always replaced.
        adapter.setNewData(data);
    }
}
