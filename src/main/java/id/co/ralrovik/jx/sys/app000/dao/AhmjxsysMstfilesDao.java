/*
 * Data-access contract for AhmjxsysMstfiles keyed by String; it adds nothing to GenericVidDao.
 */
package id.co.ralrovik.jx.sys.app000.dao;

import id.co.ralrovik.jx.sys.app000.model.AhmjxsysMstfiles;
import id.co.ralrovik.jxf.dao.GenericVidDao;

public interface AhmjxsysMstfilesDao extends GenericVidDao<AhmjxsysMstfiles, String>{
}
