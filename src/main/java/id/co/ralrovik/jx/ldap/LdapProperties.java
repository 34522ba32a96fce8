package id.co.ralrovik.jx.ldap;

import java.io.Serializable;

/**
 * Connection settings of one directory: its URL, the DN to bind as and that DN's password.
 */
public class LdapProperties implements Serializable {

	private static final long serialVersionUID = 1L;

	private String url;

	private String bindDn;

	private String password;

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getBindDn() {
		return bindDn;
	}

	public void setBindDn(String bindDn) {
		this.bindDn = bindDn;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}
}
