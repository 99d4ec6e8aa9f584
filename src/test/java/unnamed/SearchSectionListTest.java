package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.search.template.adapter.SearchSectionAdapter;
import com.alibaba.android.search.template.viewholder.CommonSectionViewHolder;
import com.alibaba.android.search.template.viewholder.EmptySectionViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The search result list's sections: a titled row for a common section, a gap for an empty or unknown one. */
@RunWith(RobolectricTestRunner.class)
public class SearchSectionListTest {

    @Test
    public void eachSectionGetsTheRowOfItsType() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SearchSectionAdapter adapter = new SearchSectionAdapter(activity);
        adapter.sections.add(new SearchSectionAdapter.Section(1, "联系人"));
        adapter.sections.add(new SearchSectionAdapter.Section(3, null));
        adapter.sections.add(new SearchSectionAdapter.Section(7, null));
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(adapter);
        activity.setContentView(list);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);

        assertEquals(3, list.getChildCount());
        RecyclerView.ViewHolder common = list.getChildViewHolder(list.getChildAt(0));
        assertTrue(common instanceof CommonSectionViewHolder);
        assertEquals("联系人", ((TextView) common.itemView.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(list.getChildViewHolder(list.getChildAt(1)) instanceof EmptySectionViewHolder);
        assertTrue(list.getChildViewHolder(list.getChildAt(2)) instanceof EmptySectionViewHolder);
    }
}
