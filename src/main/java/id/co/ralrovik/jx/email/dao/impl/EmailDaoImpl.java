/*
 * Reads mail settings and calls the database's mail procedure, both through the Hibernate session
 * bound to the current transaction, so every method must run inside one. The SMTP host and port
 * are rows of AHMMOERP_DTLSETTINGS under set MAIL_SMTP, item code SMTP and valid flag T, told
 * apart only by item name (HOST or PORT).
 */
package id.co.ralrovik.jx.email.dao.impl;

import id.co.ralrovik.jx.email.dao.EmailDao;

import java.sql.CallableStatement;
import java.sql.Types;

import org.hibernate.Query;
import org.hibernate.SessionFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository("emailDao")
public class EmailDaoImpl implements EmailDao {

	@Autowired
	private SessionFactory sessionFactory;

	/**
	 * Hands the mail to the database's mail procedure AHMMOERP_SENDMAIL and returns its answer.
	 */
	@Override
	public String callProcSendMail(String from, String to, String cc, String subject, String body) {
		// doReturningWork lends the session's own JDBC connection, so the procedure call runs in
		// the caller's transaction; the connection is not closed here.
		return sessionFactory.getCurrentSession().doReturningWork(connection -> {
			// The try-with-resources closes only the statement, even when execute throws.
			try (CallableStatement call = connection.prepareCall("{? = call AHMMOERP_SENDMAIL(?, ?, ?, ?, ?)}")) {
				// Parameter 1 is the function's return value and must be registered before
				// execute; the five inputs take positions 2 to 6.
				call.registerOutParameter(1, Types.VARCHAR);
				call.setString(2, from);
				call.setString(3, to);
				call.setString(4, cc);
				call.setString(5, subject);
				call.setString(6, body);
				call.execute();
				return call.getString(1);
			}
		});
	}

	@Override
	public String getConfigSmtp() {
		return getSmtpSetting("HOST");
	}

	@Override
	public String getConfigPortSmtp() {
		return getSmtpSetting("PORT");
	}

	/**
	 * Reads one SMTP setting of AHMMOERP_DTLSETTINGS (MAIL_SMTP / SMTP / itemName), or null when it
	 * is missing.
	 */
	private String getSmtpSetting(String itemName) {
		String sql = "SELECT VITEMDESC FROM AHMMOERP_DTLSETTINGS WHERE RSET_VID = :RSETVID AND VITEMCODE = :ITEMCODE AND VITEMNAME = :ITEMNAME AND BVALID = :VALID";
		Query query = sessionFactory.getCurrentSession().createSQLQuery(sql);
		query.setParameter("RSETVID", "MAIL_SMTP");
		query.setParameter("ITEMCODE", "SMTP");
		query.setParameter("ITEMNAME", itemName);
		query.setParameter("VALID", "T");
		// uniqueResult gives null when no valid row matches and throws when more than one does.
		return (String) query.uniqueResult();
	}

}
