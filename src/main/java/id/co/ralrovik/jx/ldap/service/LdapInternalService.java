/*
 * Adds no members to GenericLdapService; it only gives that contract a separate type name.
 */
package id.co.ralrovik.jx.ldap.service;

public interface LdapInternalService extends GenericLdapService{
	
}
