/*
 * A process-wide singleton that interns permission names: the map gives a name's id and the list
 * gives an id's name. Both are changed only under the instance lock, so they always agree.
 */
package com.dalsalio.TrustDefender.internal;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Gives each permission name a short id, the same one for the life of the process.
 */
final class PermissionCodec {
    private static final PermissionCodec INSTANCE = new PermissionCodec();
    private final Map<String, Short> ids = new HashMap<>();
    private final List<String> names = new ArrayList<>();

    static PermissionCodec getInstance() {
        return INSTANCE;
    }

    synchronized short[] encode(String[] permissions) {
        short[] result = new short[permissions.length];
        for (int i = 0; i < permissions.length; i++) {
            Short id = ids.get(permissions[i]);
            if (id == null) {
                // Ids follow first appearance, so encoding ["A","B","A"] on a fresh codec gives
                // [0,1,0], and a later ["B"] gives [1].
                id = (short) names.size();
                names.add(permissions[i]);
                ids.put(permissions[i], id);
            }
            result[i] = id;
        }
        return result;
    }

    synchronized String decode(short id) {
        return names.get(id);
    }
}
