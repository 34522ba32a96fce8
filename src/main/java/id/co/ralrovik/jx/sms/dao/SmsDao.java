/*
 * Data-access contract with one lookup that returns SMS configuration as text.
 */
package id.co.ralrovik.jx.sms.dao;

public interface SmsDao {

	String getConfigSms();
}
