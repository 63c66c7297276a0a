package com.eltaria.aiface.bean;

import androidx.annotation.Keep;

import com.eltaria.aiface.R;

import java.io.Serializable;
import java.util.ArrayList;

/** One entry of the template home's function grid: its picture. */
@Keep
public class IndexFuncBean implements Serializable {
    private int imgResId;

    public IndexFuncBean(int imgResId) {
        this.imgResId = imgResId;
    }

    public static ArrayList<IndexFuncBean> getList() {
        ArrayList<IndexFuncBean> arrayList = new ArrayList<>();
        arrayList.add(new IndexFuncBean(R.drawable.index_func_pic1));
        arrayList.add(new IndexFuncBean(R.drawable.index_func_pic2));
        arrayList.add(new IndexFuncBean(R.drawable.index_func_pic3));
        arrayList.add(new IndexFuncBean(R.drawable.index_func_pic4));
        arrayList.add(new IndexFuncBean(R.drawable.index_func_pic5));
        return arrayList;
    }

    public int getImgResId() {
        return this.imgResId;
    }
}
