package com.google.firebase.iid;

import java.util.UUID;

/**
 * STAND-IN for Firebase's instance id, which no registry serves: the token is made once per run.
 */
public class FirebaseInstanceId {

	private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();
	private final String token = UUID.randomUUID().toString();

	public static FirebaseInstanceId getInstance() {
		return INSTANCE;
	}

	/**
	 * Never null here, unlike Firebase, where it is null until a token exists.
	 */
	public String getToken() {
		return token;
	}
}
