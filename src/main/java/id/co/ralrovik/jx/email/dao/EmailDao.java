/*
 * Declares a call taking from, to, cc, subject and body, and two no-argument String getters.
 */
package id.co.ralrovik.jx.email.dao;

public interface EmailDao {

	public String callProcSendMail(String from, String to, String cc, String subject, String body);
	
	public String getConfigSmtp();
	
	public String getConfigPortSmtp();

}
