/*
 * Feeds a RecyclerView from two parallel arrays of questions and answers, showing only the pairs
 * that match a search text. filter rebuilds the list of matching array indexes and tells the view
 * to redraw. Binding maps each row position through that list back into both arrays. The
 * constructor runs filter with an empty text, so every pair is shown at first.
 */
package com.welmelio.material.dashboard.v2.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welmelio.donate.belleui.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FAQsAdapter extends RecyclerView.Adapter<FAQsAdapter.FaqHolder> {
    private final String[] questions;
    private final String[] answers;
    /**
     * Indexes into questions and answers of the visible rows, in ascending array order.
     */
    private List<Integer> shown = new ArrayList<>();

    public FAQsAdapter(String[] questions, String[] answers) {
        this.questions = questions;
        this.answers = answers;
        filter("");
    }

    //keep the questions whose question or answer contains the text
    public void filter(String text) {
        // Matching ignores case, so query "PAP" becomes "pap" and matches "Set a wallpaper". An
        // empty query is contained in every string, so every pair matches.
        String query = text.toLowerCase(Locale.ROOT);
        shown = new ArrayList<>();
        for (int i = 0; i < questions.length; i++) {
            // answers must be at least as long as questions, or this index goes out of bounds.
            if (questions[i].toLowerCase(Locale.ROOT).contains(query) || answers[i].toLowerCase(Locale.ROOT).contains(query))
                shown.add(i);
        }
        notifyDataSetChanged();
    }

    @Override
    public FaqHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FaqHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_faq, parent, false));
    }

    @Override
    public void onBindViewHolder(FaqHolder holder, int position) {
        // position counts visible rows only: with shown = [0, 4], position 1 binds pair 4.
        holder.question.setText(questions[shown.get(position)]);
        holder.answer.setText(answers[shown.get(position)]);
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }

    static class FaqHolder extends RecyclerView.ViewHolder {
        final TextView question;
        final TextView answer;

        FaqHolder(View row) {
            super(row);
            question = (TextView) row.findViewById(R.id.faq_question);
            answer = (TextView) row.findViewById(R.id.faq_answer);
        }
    }
}
