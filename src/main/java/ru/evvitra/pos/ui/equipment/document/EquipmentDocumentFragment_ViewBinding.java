package ru.evvitra.pos.ui.equipment.document;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.button.MaterialButton;

import ru.evvitra.pos.R;

public class EquipmentDocumentFragment_ViewBinding implements Unbinder {
  private EquipmentDocumentFragment target;

  private View sendButtonView;

  public EquipmentDocumentFragment_ViewBinding(final EquipmentDocumentFragment target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.list, "field 'recyclerView'", RecyclerView.class);
    target.totalSum = Utils.findRequiredViewAsType(source, R.id.total_summ, "field 'totalSum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.send_button, "field 'sendButton' and method 'onSendButtonButtonClick'");
    target.sendButton = Utils.castView(view, R.id.send_button, "field 'sendButton'", MaterialButton.class);
    sendButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendButtonButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    EquipmentDocumentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.totalSum = null;
    target.sendButton = null;

    sendButtonView.setOnClickListener(null);
    sendButtonView = null;
  }
}
