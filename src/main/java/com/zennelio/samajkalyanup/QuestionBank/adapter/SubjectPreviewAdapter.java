package com.zennelio.samajkalyanup.QuestionBank.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zennelio.samajkalyanup.DataBase.DataSources;
import com.zennelio.samajkalyanup.QuestionBank.addSubject.model.GenarateClassForPDF;
import com.zennelio.samajkalyanup.R;

import java.util.List;

/**
 * Shows one row per GenarateClassForPDF, with the lesson name and the question count.
 */
public class SubjectPreviewAdapter extends RecyclerView.Adapter<SubjectPreviewAdapter.ViewHolder> {
    private List<GenarateClassForPDF> subjectList;
    Activity context;

    DataSources dataSource;

    public SubjectPreviewAdapter(List<GenarateClassForPDF> subjectList, Activity context) {
        this.subjectList = subjectList;
        this.context=context;
        dataSource=new DataSources(context) ;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_subject_preview, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        GenarateClassForPDF subject = subjectList.get(position);

        dataSource.open();
        dataSource.close();

        // A null or empty lesson name clears the view, so a recycled row shows no earlier text.
        if (subject.getLessionName() != null && !subject.getLessionName().isEmpty()) {
            holder.txtLessonName.setText(subject.getLessionName());
        } else {
            holder.txtLessonName.setText("");
        }

        StringBuilder lessonBuilder = new StringBuilder();
        // Count is shown as stored text: "5" gives "Questions: 5", and null or empty gives
        // "Questions: No Questions selected".
        if (subject.getCount() != null && !subject.getCount().isEmpty()) {
            lessonBuilder.append(subject.getCount());
        } else {
            lessonBuilder.append("No Questions selected");
        }
        holder.txtLessons.setText("Questions: " + lessonBuilder.toString());
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of throwing.
        return subjectList != null ? subjectList.size() : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView txtSubjectName, txtLessons,txtLessonName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Views are looked up once per inflated row, so binding does not repeat findViewById.
            txtSubjectName = itemView.findViewById(R.id.txtSubjectName);
            txtLessons = itemView.findViewById(R.id.txtLessons);
            txtLessonName = itemView.findViewById(R.id.txtLessonName);
        }
    }
}
