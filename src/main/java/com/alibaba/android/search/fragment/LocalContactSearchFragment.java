/*
 * Shows local contacts that match a keyword in a list with a title header and, when results were
 * cut short, a "view more" footer. A caller fills the results through fillResults or setContacts
 * before the view is built, because onCreateView reads useSimpleList and hasMore to pick the list
 * widget and decide on the footer. onActivityCreated then builds the adapter, hands it the choose
 * binder and the checked and unchecked contacts, and reports visibility to the listener. Tapping
 * the footer reruns the local search and pushes a new instance of this fragment that shows every
 * result onto the back stack.
 */
package com.alibaba.android.search.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.android.dingtalk.search.base.BaseSearchConsts;
import com.alibaba.android.dingtalk.search.base.SearchTaskListener;
import com.alibaba.android.dingtalk.userbase.ContactInterface;
import com.alibaba.android.dingtalk.userbase.model.LocalContactObject;
import com.alibaba.android.dingtalk.userbase.model.UserIdentityObject;
import com.alibaba.android.dingtalkbase.DingtalkChooseBinder;
import com.alibaba.android.search.SearchParams;
import com.alibaba.android.search.adapter.SearchAdapter;
import com.alibaba.android.search.consts.SubPager;
import com.alibaba.android.search.listener.FragmentListener;
import com.alibaba.android.search.model.BaseModel;
import com.alibaba.android.search.model.ModelManager;
import com.alibaba.android.search.utils.log.SearchLogger;
import com.alibaba.android.search.widget.ExtendedListView;
import com.alibaba.android.search.widget.SearchBaseFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import unnamed.TextJoiner;
import unnamed.KeywordHighlighter;
import unnamed.LayoutResIds;
import unnamed.LocalContactSearcher;
import unnamed.ActivityUtils;
import unnamed.StringResources;
import unnamed.IdResources;

public class LocalContactSearchFragment extends SearchBaseFragment {

    public ListView listView;

    /**
     * Static, so every instance reports visibility to the listener under the same pager.
     */
    public static SubPager pager = SubPager.PAGER_LOCALCONTACT;
    /**
     * Set only by fillResults when it stops early; it is read in onCreateView, so setting it after
     * the view exists adds no footer.
     */
    public boolean hasMore = false;
    /**
     * True selects the plain list_view; false selects the ExtendedListView. The other view is
     * hidden.
     */
    public boolean useSimpleList = false; // 是否用普通listview
    public View footerView;
    public TextView viewMoreText;
    public static final Pattern redPattern = Pattern.compile("<red>(.+?)</red>");
    public Handler handler;
    public List<BaseModel> models;
    public SearchAdapter adapter;
    public FragmentListener listener;
    public String keyword;
    public int chooseMode = 2;
    public int countLimitTips;
    public int countLimit;
    /**
     * Kept here so the adapter built later in onActivityCreated starts with the latest check state
     * from operate.
     */
    public List<UserIdentityObject> checkedContacts = new ArrayList<UserIdentityObject>();
    public List<UserIdentityObject> uncheckedContacts = new ArrayList<UserIdentityObject>();

    @Override
    public int getLayoutId() {
        return LayoutResIds.fragment_local_contact_search;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // chooseMode defaults to 2, and the count limits default to 0 when absent;
        // onActivityCreated reads the limits again before building the adapter.
        chooseMode = argsBundle.getInt("choose_mode",
                2);
        countLimit = argsBundle.getInt("count_limit");
        countLimitTips = argsBundle.getInt("count_limit_tips");
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup,
                             Bundle bundle) {
        super.onCreateView(layoutInflater, viewGroup, bundle);
        handler = new Handler();
        // Both list views exist in the layout; useSimpleList decides which one is used and which
        // one is hidden.
        if (useSimpleList) {
            listView = rootView.findViewById(IdResources.list_view);
            rootView.findViewById(IdResources.extend_list_view).setVisibility(View.GONE);
        } else {
            listView = (ExtendedListView)rootView.findViewById(IdResources.extend_list_view);
            rootView.findViewById(IdResources.list_view).setVisibility(View.GONE);
        }
        View header = LayoutInflater.from(getActivity()).inflate(LayoutResIds.header_search_title, null);
        TextView title = header.findViewById(IdResources.tv_search_title);
        title.setText(StringResources.tab_local_contact);
        // The header is added here, before the adapter is set in onActivityCreated, so it sits
        // above every result row.
        listView.addHeaderView(header);

        listView.setDividerHeight(0);
        // The footer is only added when fillResults found more rows than the initial display size.
        if (hasMore) {
            footerView = LayoutInflater.from(getActivity()).inflate(LayoutResIds.footer_load_more, null);
            footerView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (!SearchParams.isLogDisabled()) {
                        SearchLogger.i("search_more_click_type", "type=%s", "mobilecontact");
                    }
                    ActivityUtils.hideSoftKeyboard(getActivity(), v);
                    // With no listener the click only hides the keyboard and starts no search.
                    if (null == listener) {
                        return;
                    }
                    LocalContactSearcher.search(keyword, new SearchTaskListener() {
                        @Override
                        public void onNewDataCome(String tabPath,
                                                  List<Map<String, String>> data) {
                            // The new page reuses argsBundle, so it keeps the same choose mode and
                            // count limits as this one.
                            LocalContactSearchFragment fragment = (LocalContactSearchFragment) Fragment
                                    .instantiate(getActivity(),
                                            LocalContactSearchFragment.class.getName(), argsBundle);
                            // With showLargeEntry true, fillResults skips the userIds check and
                            // never truncates, so passing null is allowed here. useSimpleList
                            // becomes true and hasMore stays false, so the new page uses the plain
                            // list with no footer.
                            fragment.fillResults(null, keyword, data, true, chooseMode);
                            // Replaces this fragment in its own container and adds the change to
                            // the back stack, so Back returns to the short list.
                            getParentFragmentManager().beginTransaction().replace(getId(), fragment)
                                    .addToBackStack(null).commitAllowingStateLoss();
                        }

                        // Only onNewDataCome is acted on; the full-data and load-more callbacks do
                        // nothing.
                        @Override
                        public void onAllDataCome(Map<String, List<Map<String, String>>> data) {

                        }

                        @Override
                        public void canLoadMore(boolean has) {
                        }
                    });
                }
            });
            viewMoreText = footerView.findViewById(IdResources.tv_search_view_more);
            // The footer label is the view-more format string filled with the local-contact tab
            // name.
            viewMoreText.setText(String.format(getString(StringResources.search_text_view_more),
                    TextJoiner.toDisplayText(getString(StringResources.tab_local_contact))));
            listView.addFooterView(footerView);
        }
        return rootView;
    }

    /**
     * 选择状态变化时，同步已选和未选联系人到列表
     */
    @Override
    public DingtalkChooseBinder.Operation createOperation() {

        // getResult always returns 0; only operate has an effect.
        return new DingtalkChooseBinder.Operation() {
            @Override
            public int getResult() {
                return 0;
            }

            @Override
            public void operate(int operation, Object first, Object second) {
                // Updates are ignored unless a binder is bound and it is in check mode.
                if (chooseBinder == null || chooseBinder.getMode() != DingtalkChooseBinder.MODE_CHECK) {
                    return;
                }

                // Before onActivityCreated there is no adapter; the lists are still stored below
                // and applied when the adapter is built.
                if (adapter != null) {
                    adapter.setCheckedContacts((List<UserIdentityObject>)first);
                    adapter.setUncheckedContacts((List<UserIdentityObject>)second);
                    // Notifies only once the adapter is attached to the list.
                    if (listView.getAdapter() != null) {
                        adapter.notifyDataSetChanged();
                    }
                }
                checkedContacts = (List<UserIdentityObject>)first;
                uncheckedContacts = (List<UserIdentityObject>)second;
            }
        };
    }

    /**
     * Pushes the current models into the adapter and shows the list only when there is at least
     * one model.
     */
    public void refreshList() {
        if (null != adapter) {
            adapter.setData(models);
        }
        if (models != null && !models.isEmpty()) {
            listView.setVisibility(View.VISIBLE);
        } else {
            listView.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces the models with the converted contacts and forces the plain list with no footer. It
     * only affects the layout if called before onCreateView.
     */
    public void setContacts(List<LocalContactObject> contacts) {
        /**
         * 转换为新模型
         */
        models = ModelManager.getInstance().createModels(BaseModel.ModelType.LocalContact, contacts, keyword);
        useSimpleList = true;
        hasMore = false;
    }

    /**
     * 填充搜索结果；非全部展示时按 userIds 去重，并在达到初始显示数量时标记还有更多
     */
    public void fillResults(List<UserIdentityObject> userIds, String keyword,
                            List<Map<String, String>> cursor, boolean showLargeEntry, int chooseMode) {
        // A null or empty cursor returns early and leaves the earlier models, keyword and flags
        // unchanged.
        if (cursor == null || cursor.isEmpty()) {
            return;
        }
        if (models == null) {
            models = new ArrayList<BaseModel>();
        }
        // The existing models list is reused and cleared, so earlier results are dropped before
        // the new rows are added.
        models.clear();
        this.keyword = keyword;
        this.useSimpleList = showLargeEntry;
        List<LocalContactObject> contacts = new ArrayList<LocalContactObject>();
        BaseModel.ModelType type = ModelManager.getInstance().getModelType(chooseMode);
        for (int i = 0; i < cursor.size(); i++) {
            LocalContactObject contact = ContactInterface.getInstance().toLocalContactObject(cursor.get(i));
            // The name and phone number are highlighted in place before the model is built from
            // the contact.
            contact.name = KeywordHighlighter.highlight(contact.name, keyword);
            contact.phoneNumber = KeywordHighlighter.highlight(contact.phoneNumber, keyword);
            contacts.add(contact);
            UserIdentityObject identity = UserIdentityObject
                    .getUserIdentityObject(contact);
            // When showLargeEntry is false, userIds must be non-null: contacts already in it are
            // skipped, and each new one is appended, so the caller's list grows with every contact
            // shown here.
            if (showLargeEntry || (!showLargeEntry && !userIds.contains(identity))) {
                models.add(ModelManager.getInstance().createModel(type, contact, keyword));
                if (!showLargeEntry) {
                    userIds.add(identity);
                }
            }
            // This stops only if rows remain beyond the limit. For a limit of 3 and 5 unique rows,
            // the loop breaks at i = 2 with hasMore true. With exactly 3 rows, i = 2 is the last
            // index, so hasMore stays false.
            if (!showLargeEntry &&
                    models.size() == BaseSearchConsts.INIT_SHOW_SIZE
                    && i < cursor.size() - 1) {
                hasMore = true;
                break;
            }
        }
    }

    public void clear() {
        if (models != null) {
            models.clear();
        }
        // Only the list is hidden; the adapter keeps whatever data it was last given.
        listView.setVisibility(View.GONE);
    }

    @Override
    public void onKeywordChanged(String newKeyword) {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        countLimit = argsBundle.getInt("count_limit");
        countLimitTips = argsBundle.getInt("count_limit_tips");
        // The adapter is created here, so check-state updates and binder changes that arrived
        // earlier reach it only through the stored fields.
        adapter = new SearchAdapter(getActivity(), countLimit, countLimitTips, null);
        adapter.setChooseBinder(chooseBinder);
        adapter.setCheckedContacts(checkedContacts);
        adapter.setUncheckedContacts(uncheckedContacts);
        listView.setAdapter(adapter);
        // Returning false keeps the list's normal touch handling after the keyboard is hidden.
        listView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                ActivityUtils.hideSoftKeyboard(getActivity(), v);
                return false;
            }
        });
        // An empty result reports the pager as not visible and leaves the list at its layout
        // visibility.
        if (models == null || models.size() == 0) {
            if (null != listener) {
                listener.onVisible(pager, false);
            }
        } else {
            if (null != listener) {
                listener.onVisible(pager, true);
            }
            adapter.setData(models);
            listView.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void bindChooseBinder(DingtalkChooseBinder chooseBinder) {
        // If the adapter does not exist yet, it picks up the binder when it is built in
        // onActivityCreated.
        super.bindChooseBinder(chooseBinder);
        if (adapter != null) {
            adapter.setChooseBinder(this.chooseBinder);
        }
    }

    @Override
    public void onDetach() {
        // The binder is cleared only when an adapter was built.
        if (adapter != null) {
            adapter.setChooseBinder(null);
            chooseBinder = null;
        }
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        // Dropping the listener means later footer clicks and visibility reports do nothing.
        listener = null;
        super.onDestroy();
    }
}
