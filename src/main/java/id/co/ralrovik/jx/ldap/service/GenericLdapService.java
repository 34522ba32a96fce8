package id.co.ralrovik.jx.ldap.service;

/**
 * Contract that both directory services extend; it declares no members of its own.
 */
public interface GenericLdapService {

}
