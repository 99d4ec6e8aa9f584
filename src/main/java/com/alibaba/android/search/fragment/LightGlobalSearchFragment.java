/*
 * Hosts search results for a keyword inside a child fragment. onCreate caches the enterprise id,
 * choose mode, keyword and entry code from the arguments. onActivityCreated restores the keyword
 * and recommendation factor from the same arguments and starts the first search, and setKeyword
 * starts a new one only when the keyword really changes. Each search swaps the child for a fresh
 * AllTabStreamingSectionListFragment built from these fields, and the recommendation factor is
 * handed to one child and then cleared.
 */
package com.alibaba.android.search.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.dingtalk.search.base.AbsSearchFragment;
import com.alibaba.android.dingtalk.search.base.BaseSearchLogConsts;
import com.alibaba.android.search.template.fragment.AllTabStreamingSectionListFragment;

import unnamed.LayoutResIds;
import unnamed.SearchTrace;
import unnamed.IdResources;

/**
 * 轻全局搜索
 * <p>
 * 是一个容器，搜索结果由子 Fragment 展示
 */
public class LightGlobalSearchFragment extends AbsSearchFragment {

    /**
     * Read from the arguments in onCreate; 0 when the key is absent.
     */
    public long enterpriseOid;
    /**
     * Defaults to 2 when the arguments carry no choose_mode.
     */
    public int chooseMode;
    public int searchEntryCode = BaseSearchLogConsts.SearchEntryCode.HP.getValue();

    public AllTabStreamingSectionListFragment resultFragment;

    //数据
    public String keyword;
    public String recFactor;


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The arguments are read here with no null check, so this fragment must be created with an
        // arguments bundle.
        enterpriseOid = getArguments().getLong("choose_enterprise_oid", 0L);
        chooseMode = getArguments().getInt("choose_mode", 2);
        keyword = getArguments().getString("keyword");
        // Read from argsBundle rather than getArguments(). When the key is absent the field's
        // initial value is kept.
        searchEntryCode = argsBundle.getInt("intent_key_search_entry", searchEntryCode);
    }

    @Override
    public int getLayoutId() {
        return LayoutResIds.fragment_light_global_search;
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        // Re-reads the keyword from the arguments and also picks up recfactor, which onCreate does
        // not read; a non-empty keyword starts the first search here.
        restoreFromBundle(getArguments());
    }

    ///////////////////////////////////////////////////////////////////////////
    // 状态数据管理
    ///////////////////////////////////////////////////////////////////////////

    public boolean restoreFromBundle(Bundle bundle) {
        // Returns true only when a non-empty keyword was found and a search started. A non-null
        // bundle overwrites keyword and recFactor even when its values are null or empty.
        if (bundle != null) {
            keyword = bundle.getString("keyword");
            recFactor = bundle.getString("recfactor");
            if (!TextUtils.isEmpty(keyword)) {
                startSearch();
                return true;
            }
        }
        return false;
    }

    public void setKeyword(String newKeyword) {
        // TextUtils.equals treats two nulls as equal, but null and "" differ, so that change still
        // calls startSearch, which then only removes the current child.
        if (TextUtils.equals(newKeyword, keyword)) {
            return;
        }
        keyword = newKeyword;
        startSearch();
    }

    // 取出推荐因子，只使用一次
    public String takeRecFactor() {
        String factor = recFactor;
        // Cleared after reading so only the next child gets the factor; later searches pass null
        // until restoreFromBundle sets it again.
        recFactor = null;
        return factor;
    }

    /////////////////////////////////////////////////////////////////////////////
    //子Fragment
    /////////////////////////////////////////////////////////////////////////////
    public final void removeResultFragment(FragmentTransaction transaction) {
        // Only stages the removal in the caller's transaction, which the caller must commit.
        if (resultFragment != null) {
            transaction.remove(resultFragment);
            resultFragment = null;
        }
    }

    //开始搜索
    public final void startSearch() {
        // An empty keyword still runs the transaction: the old child is removed and none is added,
        // so the result container is left empty.
        boolean shouldSearch = !TextUtils.isEmpty(keyword);
        SearchTrace.e("LightGlobalSearchFragment.startSearch:shouldSearch=%s", shouldSearch);
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        removeResultFragment(transaction);
        if (shouldSearch) {
            resultFragment = new AllTabStreamingSectionListFragment();
            Bundle bundle = new Bundle();
            bundle.putString("keyword", keyword);
            bundle.putInt("intent_key_search_entry", searchEntryCode);
            bundle.putString("intent_key_rec_factor", takeRecFactor());
            bundle.putInt("choose_mode", chooseMode);
            bundle.putInt("tab", getArguments().getInt("tab"));
            bundle.putInt("scene", getArguments().getInt("scene", 0));
            bundle.putLong("choose_enterprise_oid", enterpriseOid);
            if (null != getArguments()) {
                bundle.putInt("intent_key_contact_search_kind_flag", getArguments().getInt("intent_key_contact_search_kind_flag", 0));
            }
            resultFragment.setArguments(bundle);
            // The base class's chooser and section callback are passed straight through, so the
            // child's selections and section events reach the same handlers as this container's.
            resultFragment.setChooser(chooser);
            resultFragment.setSectionCallback(sectionCallback);
            transaction.replace(IdResources.ll_search_result_fragment_container, resultFragment);
        }
        // commitAllowingStateLoss lets a search start even after the host's state was saved, at
        // the cost that the swap may be lost if that state is later restored.
        transaction.commitAllowingStateLoss();
    }
}
