/*
 * Serializable name and password pair that UserManager stores as a string in preferences. toString
 * masks a set password as ****** and shows a missing one as null.
 */
package com.valsavel.chemistry.framework;

import java.io.Serializable;

public class UserEntity implements Serializable {
	
	private String name;
	private String password;
	
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	@Override
	public String toString() {
		return "UserEntity [name=" + name + ", password=" + (password == null ? null : "******") + "]";
	}

	

}
