/*
 * Handles a tap on one image-picker cell: a cell with an image becomes the adapter's selection,
 * while a null image posts a new TypeImageHolder on the default EventBus instead.
 */
package com.dangdang.discovery.biz.booklist.view;

import android.view.View;

import com.dangdang.discovery.biz.booklist.model.TypeImage;
import com.dangdang.discovery.biz.booklist.wrapper.TypeImageHolder;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

import de.greenrobot.event.EventBus;

@NBSInstrumented
public final class ImageClickListener implements View.OnClickListener{
    final ChooseImageWindow.ImageAdapter adapter;
    final TypeImage image;
    ImageClickListener(ChooseImageWindow.ImageAdapter adapter,TypeImage image){
        this.adapter = adapter;
        this.image = image;
    }
    @Override
    public void onClick(View v) {
        // With no image the adapter is left untouched and only the event is posted.
        if (null == image){
            TypeImageHolder imageHolder = new TypeImageHolder();
            EventBus.getDefault().post(imageHolder);
            return;
        }
        adapter.selectedImage = image;
        // Redraws the list so its cells can reflect the new selectedImage.
        adapter.notifyDataSetChanged();
    }
}
