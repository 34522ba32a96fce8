package id.co.ralrovik.jx.ldap.service.impl;

import id.co.ralrovik.jx.ldap.LdapCommon;
import id.co.ralrovik.jx.ldap.LdapProperties;
import id.co.ralrovik.jx.ldap.service.GenericLdapService;

import java.io.Serializable;

/**
 * Base of the directory services: the properties of one directory and the session opened with
 * them. Subclasses choose the properties bean by overriding setLdapProperties.
 */
public abstract class GenericLdapServiceImpl implements GenericLdapService, Serializable {

	private static final long serialVersionUID = 1L;

	protected LdapProperties ldapProperties;

	protected LdapCommon ldapCommon;

	public void setLdapProperties(LdapProperties ldapProperties) {
		this.ldapProperties = ldapProperties;
	}
}
