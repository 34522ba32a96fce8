/*
 * Spring prototype bean that gives the inherited LDAP service the external property set and builds
 * an LdapCommon from it once injection is done. On destruction it closes that LdapCommon and drops
 * it. Each lookup or injection of this bean creates its own instance, and so its own LdapCommon.
 */
package id.co.ralrovik.jx.ldap.service.impl;

import id.co.ralrovik.jx.ldap.LdapCommon;
import id.co.ralrovik.jx.ldap.LdapProperties;
import id.co.ralrovik.jx.ldap.service.LdapExternalService;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.beans.factory.config.ConfigurableBeanFactory;
import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Service;

@Service("ldapExternalService")
@Scope(value = ConfigurableBeanFactory.SCOPE_PROTOTYPE)
public class LdapExternalServiceImpl extends GenericLdapServiceImpl implements LdapExternalService {
	
	/**
	 * Fixed identifier that Java serialization checks when an instance is serialized or read back.
	 */
	private static final long serialVersionUID = -3679141251255044900L;

	/**
	 * The qualifier picks the ldapExternalProperties bean over the ldapInternalProperties bean
	 * used by the internal service.
	 */
	@Autowired
	@Qualifier("ldapExternalProperties")
	@Override
    public void setLdapProperties(LdapProperties ldapProperties) {
        this.ldapProperties = ldapProperties;
    }

	/**
	 * Runs after setter injection, so ldapProperties is already set when it is passed to
	 * LdapCommon.
	 */
	@PostConstruct
	public void postConstruct() {
		this.ldapCommon = new LdapCommon(this.ldapProperties);
	}
	
	@PreDestroy
	public void preDestroy() {
		this.ldapCommon.close();
		this.ldapCommon = null;		
	}


}
