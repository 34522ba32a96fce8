/*
 * Data-access contract for AhmjxsysLogservices keyed by String; all its operations come from
 * GenericVidDao.
 */
package id.co.ralrovik.jx.sys.app000.dao;

import id.co.ralrovik.jx.sys.app000.model.AhmjxsysLogservices;
import id.co.ralrovik.jxf.dao.GenericVidDao;

public interface AhmjxsysLogservicesDao extends GenericVidDao<AhmjxsysLogservices, String> {

}
