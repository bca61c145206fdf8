// Stand-in for Firebase's instance id: no registration server answers here, so there is no
// token; the id is made once for this app instance.
package com.google.firebase.iid;

import java.util.UUID;

public class FirebaseInstanceId {

    private static final FirebaseInstanceId instance = new FirebaseInstanceId();

    /**
     * Fresh each process, while Firebase's id survives restarts.
     */
    private final String id = UUID.randomUUID().toString();

    public static FirebaseInstanceId getInstance() {
        return instance;
    }

    public String getToken() {
        return null;
    }

    public String getId() {
        return id;
    }
}
