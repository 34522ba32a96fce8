/*
 * Hibernate-backed repository registered as ahmmoerpTxnrunnumsDao. It binds DefaultHibernateDao to
 * AhmmoerpTxnrunnums with its composite AhmmoerpTxnrunnumsPk key and declares no methods of its
 * own.
 */
package id.co.ralrovik.jx.sys.app000.dao.impl;

import id.co.ralrovik.jx.sys.app000.dao.AhmmoerpTxnrunnumsDao;
import id.co.ralrovik.jx.sys.app000.model.AhmmoerpTxnrunnums;
import id.co.ralrovik.jx.sys.app000.model.AhmmoerpTxnrunnumsPk;
import id.co.ralrovik.jxf.dao.DefaultHibernateDao;

import org.springframework.stereotype.Repository;

@Repository("ahmmoerpTxnrunnumsDao")
public class AhmmoerpTxnrunnumsDaoImpl extends DefaultHibernateDao<AhmmoerpTxnrunnums, AhmmoerpTxnrunnumsPk> implements AhmmoerpTxnrunnumsDao{

}
