package com.elvivan.scale.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.Window;

import com.annimon.stream.Stream;
import com.elvivan.scale.BR;
import com.elvivan.scale.R;
import com.elvivan.scale.base.LineLogger;
import com.elvivan.scale.databinding.FileDialogRoot;
import com.elvivan.scale.databinding.ItemFile;
import com.elvivan.scale.model.FileNode;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pers.like.framework.main.ui.component.BaseAdapter;
import pers.like.framework.main.util.ViewUtil;

/**
 * Browses the saved logs under LineLogger.SAVE_PATH, folders first and then files, each sorted by
 * name. A tap on a folder opens it; with type 1 (pick a file) a tap on a file hands its absolute
 * path to the listener and closes the dialog.
 */
public class FileDialog extends Dialog {

    /**
     * Receives the absolute path of the chosen file.
     */
    public interface OnItemSelectedListener {
        void onItemSelected(String path);
    }

    private FileDialogRoot mRoot;
    private BaseAdapter<FileNode, ItemFile> adapter;
    private OnItemSelectedListener mListener;

    /**
     * The only type used is 1, picking a file, which needs no select button.
     */
    public FileDialog(Context context, int type) {
        super(context, R.style.BaseDialog_Trans);
        mRoot = DataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_file, null, false);
        setContentView(mRoot.getRoot());
        Window window = getWindow();
        if (window != null) {
            // Dialog width is 80% of the width reported by ViewUtil.
            window.getAttributes().width = new ViewUtil(context).getWidth(0.8f);
        }

        adapter = new BaseAdapter<>(BR.file, R.layout.item_file);
        adapter.setOnItemClickListener((node, position) -> {
            // Opening a folder replaces the list in place; the dialog stays open.
            if (node.isFolder()) {
                open(node.getFile());
            } else {
                // A missing listener is allowed; the dialog still closes.
                if (mListener != null) {
                    mListener.onItemSelected(node.getFile().getAbsolutePath());
                }
                // The listener runs before the dismiss, while the dialog is still showing.
                dismiss();
            }
        });
        mRoot.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRoot.recyclerView.setAdapter(adapter);
        // Every new dialog starts at the save root.
        open(new File(LineLogger.SAVE_PATH));
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    /**
     * Shows the content of folder. A folder that does not exist or cannot be read lists nothing.
     */
    private void open(File folder) {
        mRoot.textPath.setText(folder.getAbsolutePath());
        File[] files = folder.listFiles();
        List<File> all = files == null ? new ArrayList<>() : Arrays.asList(files);
        List<FileNode> nodes = new ArrayList<>();
        // Two passes over one listing put folders before files; an entry that is neither is left
        // out. Names sort in String order, so "B" comes before "a".
        nodes.addAll(Stream.of(all)
                .filter(File::isDirectory)
                .sortBy(File::getName)
                .map(FileNode::new)
                .toList());
        nodes.addAll(Stream.of(all)
                .filter(File::isFile)
                .sortBy(File::getName)
                .map(FileNode::new)
                .toList());
        adapter.replaceData(nodes);
        // Exactly one of the empty text and the list is visible.
        mRoot.textEmpty.setVisibility(nodes.isEmpty() ? View.VISIBLE : View.GONE);
        mRoot.recyclerView.setVisibility(nodes.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
