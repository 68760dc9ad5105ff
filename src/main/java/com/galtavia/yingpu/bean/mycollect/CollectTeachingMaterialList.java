/*
 * Holds a list of CollectTeachingMaterial items, returned as stored and null until filled.
 */
package com.galtavia.yingpu.bean.mycollect;

import java.util.List;

public class CollectTeachingMaterialList {
    private List<CollectTeachingMaterial> data;

    public List<CollectTeachingMaterial> getData() {
        return data;
    }
}
