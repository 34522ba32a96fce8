/*
 * Runs one save, find and update cycle against each of three DAO beans, keyed by System.nanoTime
 * so the row is absent before each run. The generic helper uses only DefaultDao's findOne, save
 * and update. It checks the createBy and modifyBy values passed to save and update.
 */
package id.co.ralrovik.jx.sys;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import id.co.ralrovik.jx.sys.app000.dao.AhmjxsysLogservicesDao;
import id.co.ralrovik.jx.sys.app000.dao.AhmjxsysMstfilesDao;
import id.co.ralrovik.jx.sys.app000.dao.AhmmoerpTxnrunnumsDao;
import id.co.ralrovik.jx.sys.app000.model.AhmjxsysLogservices;
import id.co.ralrovik.jx.sys.app000.model.AhmjxsysMstfiles;
import id.co.ralrovik.jx.sys.app000.model.AhmmoerpTxnrunnums;
import id.co.ralrovik.jx.sys.app000.model.AhmmoerpTxnrunnumsPk;
import id.co.ralrovik.jxf.dao.DefaultDao;
import id.co.ralrovik.jxf.model.DefaultEntityImpl;

import java.io.Serializable;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.context.junit.jupiter.SpringJUnitConfig;

/**
 * Save, find and update a row of each system table through its DAO bean.
 */
@SpringJUnitConfig(locations = "classpath:applicationContext.xml")
class SysDaoTest {

	@Autowired
	private AhmjxsysLogservicesDao ahmjxsysLogservicesDao;

	@Autowired
	private AhmjxsysMstfilesDao ahmjxsysMstfilesDao;

	@Autowired
	private AhmmoerpTxnrunnumsDao ahmmoerpTxnrunnumsDao;

	/**
	 * The type parameters tie the row type and key type to the DAO, so the composite run-number
	 * key passes the same way the string vids do.
	 */
	private static <T extends DefaultEntityImpl, ID extends Serializable> void saveFindUpdate(DefaultDao<T, ID> dao, T row, ID id) {
		// The row must not exist yet, so reusing a key fails here.
		assertNull(dao.findOne(id));
		dao.save(row, "CREATOR");
		// The row is read back rather than inspected in memory, so createBy has to come from the
		// stored row.
		T found = dao.findOne(id);
		assertEquals("CREATOR", found.getCreateBy());
		// The row that was found is updated, not the original object.
		dao.update(found, "EDITOR");
		assertEquals("EDITOR", dao.findOne(id).getModifyBy());
	}

	@Test
	void eachSysDaoSavesFindsAndUpdatesItsRows() {
		// A key from System.nanoTime differs between runs, so rows left behind by earlier runs do
		// not trip the assertNull.
		String key = String.valueOf(System.nanoTime());
		AhmjxsysLogservices log = new AhmjxsysLogservices();
		log.setVid(key);
		saveFindUpdate(ahmjxsysLogservicesDao, log, key);

		AhmjxsysMstfiles file = new AhmjxsysMstfiles();
		file.setVid(key);
		saveFindUpdate(ahmjxsysMstfilesDao, file, key);

		AhmmoerpTxnrunnumsPk pk = new AhmmoerpTxnrunnumsPk();
		// Only the period carries the run key; the code "TXN" is the same for every run.
		pk.setVtxncode("TXN");
		pk.setVperiod(key);
		AhmmoerpTxnrunnums runnum = new AhmmoerpTxnrunnums();
		runnum.setAhmmoerpTxnrunnumsPk(pk);
		saveFindUpdate(ahmmoerpTxnrunnumsDao, runnum, pk);
	}
}
