/*
 * Declares data access for detail service rows with a composite key, plus a count of detail rows
 * per header vid.
 */
package id.co.ralrovik.jx.apiexternal.dao;

import id.co.ralrovik.jx.sys.app000.model.AhmitsysDtlservices;
import id.co.ralrovik.jx.sys.app000.model.AhmitsysDtlservicesPK;
import id.co.ralrovik.jxf.dao.DefaultDao;

public interface AhmitsysDtlservicesDao extends DefaultDao<AhmitsysDtlservices, AhmitsysDtlservicesPK>{

	public int generateDtlUid(String vid);
}
