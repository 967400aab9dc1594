/*
 * Lists a category's marked questions as pages of up to 50. A tap on a page opens that slice in
 * exam mode, and the menu action opens an exam settings sheet instead. onViewCreated must read the
 * category from the arguments before setupList runs, because the list, the page sizes and the
 * sheet all derive from the category's marked count. Once a sheet has chosen a total, openExam
 * records it as the launch count, which the next sheet receives as its starting value.
 */
package com.melnovia.tanim.melnovia.markquestion;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.nav.LayoutIds;
import app.nav.MainNavDirections;
import app.nav.MenuRes;
import app.nav.ResourceIds;

import com.melnovia.tanim.melnovia.base.BaseViewModel;
import com.melnovia.tanim.melnovia.base.ScopedBaseFragment;
import com.melnovia.tanim.melnovia.data.ExamInformation;
import com.melnovia.tanim.melnovia.data.ExamType;
import com.melnovia.tanim.melnovia.managers.DataManager;
import com.melnovia.tanim.melnovia.model.category.Category;
import com.melnovia.tanim.melnovia.utils.QuizUtils;
import com.melnovia.tanim.melnovia.utils.WrapContentLinearLayoutManager;

import app.databinding.RecyclerBinding2;

import app.di.FragmentInjector;

import app.dialog.ExamSettingsSheet;

import app.util.Logger;

import marklist.ArgsReader;
import marklist.MarkListAdapter;

import java.util.Collections;

import listener.PageClickListener;

public class MarkListFragment extends ScopedBaseFragment<RecyclerBinding2, BaseViewModel> {

    /**
     * Filled by MarkListFragmentInjector when injectDependencies runs.
     */
    DataManager dataManager;
    private MarkListAdapter listAdapter;
    private RecyclerView recyclerView;

    /**
     * Null until onViewCreated reads it from the arguments; setupList and showMarkDialog
     * dereference it.
     */
    private Category category;

    private void setupList() {
        RecyclerView recyclerView = (RecyclerView) this.rootView.findViewById(ResourceIds.recyclerView);
        this.recyclerView = recyclerView;
        recyclerView.setLayoutManager(new WrapContentLinearLayoutManager(requireContext()));
        // The adapter is sized from the marked count alone, so the page boundaries used in
        // onPageClick must match how the adapter splits that count.
        MarkListAdapter adapter = new MarkListAdapter(getContext(),category.getMarked());
        this.listAdapter = adapter;
        adapter.setSelectable(false);
        Logger.d("Category size %s",category.getMarked() );
        this.recyclerView.setAdapter(this.listAdapter);
        // Marked questions are shown in pages of 50; with a single page this screen is left.
        if (category.getMarked() <= 50) {
            // Only navigates up; the listener below is still attached afterwards.
            NavHostFragment.findNavController(MarkListFragment.this).navigateUp();
        }
        this.listAdapter.setClickListener(new PageClickListener() {
            @Override
            public void onPageClick(int page) {
                // A click that arrives after the fragment has left its activity is dropped,
                // because finding the nav controller would need an attached fragment.
                if (!isAttachedToActivity()) {
                    return;
                }
                ExamInformation examInformation = new ExamInformation();
                examInformation.setExamId(category.getId());
                examInformation.setPage(page);
                // Pages are numbered from 0. With 120 marked, 120 / 50 = 2, so pages 0 and 1 get
                // 50 each and page 2 gets 120 - 100 = 20.
                if (category.getMarked() / 50 > page) {
                    examInformation.setTotal(50);
                } else {
                    examInformation.setTotal(category.getMarked() - (page * 50));
                }

                examInformation.setViewOnly(false);
                examInformation.setExam(false);
                examInformation.setFavourite(true);
                examInformation.setExamType(ExamType.category);
                examInformation.setTitle(category.getName());
                NavHostFragment.findNavController(MarkListFragment.this).navigate(MainNavDirections.actionNavigateExam(examInformation.getTitle(), examInformation));
            }
        });
    }

    private void openExam(ExamInformation examInformation) {
        // The total chosen in the sheet is stored as the launch count, and showMarkDialog passes
        // getLaunchCount into the next sheet it builds.
        viewModel.getDataManager().setLaunchCount(examInformation.getTotal());
        NavHostFragment.findNavController(this).navigate(MainNavDirections.actionNavigateExam(examInformation.getTitle(), examInformation));
    }

    private void showMarkDialog(Integer page) {
        int totalQuestion = this.category.getMarked();
        ExamSettingsSheet examSettingsSheet = new ExamSettingsSheet(this.requireContext(),viewModel.getDataManager().getLaunchCount(),
                ExamType.category, this.category.getName(), this.category.getId(),
                Collections.singletonList(this.category.getId()),
                totalQuestion, QuizUtils.getTimeMultiplier(this.category),
                true
        );
        examSettingsSheet.setPageIndex(page);
        // With no page, the count starts at the marked count capped at 25; with a page, it starts
        // from the questions left from that page onward. Either value is then capped at 20, so 120
        // marked with no page gives 25, then 20, and page 2 gives 120 - 100 = 20.
        int defaultCount = Math.min(category.getMarked(), 25);
        int count = page != null ? totalQuestion - (page * 50) : defaultCount;
        count = Math.min(count, 20);
        examSettingsSheet.setInitialCount(count);
        examSettingsSheet.setResultListener(this::openExam);

        // The sheet needs a live activity context to show, so it is skipped once the activity is
        // gone.
        if (!isActivityGone()) {
            examSettingsSheet.show();
        }
    }


    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(MenuRes.questionListMenu, menu);
        // The shared question list menu is reused here, with the two actions this screen does not
        // use hidden.
        menu.findItem(ResourceIds.firstHiddenAction).setVisible(false);
        menu.findItem(ResourceIds.secondHiddenAction).setVisible(false);
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (menuItem.getItemId() == ResourceIds.actionStartExam) {
            // The toolbar action passes no page, so the sheet starts from the whole marked set.
            showMarkDialog(null);
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.category = ArgsReader.read(getArguments()).getCategory();
        setupList();
    }

    @Override
    public int getBindingVariable() {
        return 23;
    }

    @Override
    public int getLayoutId() {
        return LayoutIds.fragmentMarkList;
    }

    @Override
    public void injectDependencies(FragmentInjector fragmentInjector) {
        // Triggers field injection through the fragment injector, which is what fills dataManager.
        fragmentInjector.injectMarkList(this);
    }
}
