/*
 * JPA entity mapped to AHMITSYS_HDRSERVICES and keyed by a String VID of at most 64 characters. A
 * row holds a URL, a method, a module, a file type, from and to ids and an IP address. It also
 * holds a record total with ok and not-ok counts, an execution time, a status, five parameter
 * columns and start and finish timestamps. DynamicInsert makes Hibernate insert only non-null
 * properties, and DynamicUpdate makes it update only changed columns.
 */
package id.co.ralrovik.jx.sys.app000.model;

import id.co.ralrovik.jxf.model.DefaultEntityImpl;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.DynamicInsert;
import org.hibernate.annotations.DynamicUpdate;

@DynamicInsert
@DynamicUpdate
@Entity
@Table(name = "AHMITSYS_HDRSERVICES")
public class AhmitsysHdrservices extends DefaultEntityImpl implements
		Serializable {
	@Id
	@Column(name = "VID", length = 64, nullable = false)
	private String vid; // vid Header

	/**
	 * The 512 length only shapes the mapping; nothing here checks or trims a longer URL.
	 */
	@Column(name = "VURL", length = 512, nullable = true)
	private String vurl; // url

	@Column(name = "VMETHOD", length = 10, nullable = true)
	private String vmethod; // method

	@Column(name = "VMODULE", nullable = true)
	private String vmodule; // module

	@Column(name = "VFILETYPE", nullable = true)
	private String vfiletype; // file type

	@Column(name = "VIDFROM", nullable = true)
	private String vidfrom; // id from

	@Column(name = "VIDTO", nullable = true)
	private String vidto; // id to

	@Column(name = "VIPADDRESS", length = 30, nullable = true)
	private String vipaddress; // ip address

	/**
	 * A primitive long is never null, so an unset value is written as 0 even under DynamicInsert.
	 * The nullable flag therefore has no effect from the Java side, and a NULL in the column
	 * cannot be loaded into this field.
	 */
	@Column(name = "NEXECTIME", nullable = true)
	private long nexectime; // execution time

	/**
	 * Nothing here keeps nrec equal to nrecok plus nrecnok. For 10 records with 7 ok and 3 not,
	 * each of the three setters must be called with its own value.
	 */
	@Column(name = "NREC", nullable = true)
	private long nrec; // total record

	@Column(name = "NRECOK", nullable = true)
	private long nrecok; // total record ok

	@Column(name = "NRECNOK", nullable = true)
	private long nrecnok; // total record not ok

	/**
	 * Status text is limited to 10 characters by the mapping.
	 */
	@Column(name = "VSTATUS", length = 10, nullable = true)
	private String vstatus; // status

	@Column(name = "VPARAM1", nullable = true)
	private String vparam1; // param1

	@Column(name = "VPARAM2", nullable = true)
	private String vparam2; // param2

	@Column(name = "VPARAM3", nullable = true)
	private String vparam3; // param3

	@Column(name = "VPARAM4", nullable = true)
	private String vparam4; // param4

	/**
	 * The property is named vparam6 but is stored in column VPARAM5. Entity queries must use
	 * vparam6 while SQL uses VPARAM5, and there is no vparam5 accessor.
	 */
	@Column(name = "VPARAM5", nullable = true)
	private String vparam6; // param5

	/**
	 * TIMESTAMP keeps time of day. The code does not derive nexectime from dstart and dfinish.
	 */
	@Column(name = "DSTART")
	@Temporal(TemporalType.TIMESTAMP)
	private Date dstart; // start time

	@Column(name = "DFINISH")
	@Temporal(TemporalType.TIMESTAMP)
	private Date dfinish; // finish time

	/* Acess getter/setter method for each field */

	public String getVmodule() {
		return vmodule;
	}

	public void setVmodule(String vmodule) {
		this.vmodule = vmodule;
	}

	public String getVfiletype() {
		return vfiletype;
	}

	public void setVfiletype(String vfiletype) {
		this.vfiletype = vfiletype;
	}

	public String getVidfrom() {
		return vidfrom;
	}

	public void setVidfrom(String vidfrom) {
		this.vidfrom = vidfrom;
	}

	public String getVidto() {
		return vidto;
	}

	public void setVidto(String vidto) {
		this.vidto = vidto;
	}

	public long getNrecok() {
		return nrecok;
	}

	public void setNrecok(long nrecok) {
		this.nrecok = nrecok;
	}

	public long getNrecnok() {
		return nrecnok;
	}

	public void setNrecnok(long nrecnok) {
		this.nrecnok = nrecnok;
	}

	/**
	 * Returns the stored Date object itself, so changing it changes the entity.
	 */
	public Date getDstart() {
		return dstart;
	}

	public void setDstart(Date dstart) {
		this.dstart = dstart;
	}

	public Date getDfinish() {
		return dfinish;
	}

	public void setDfinish(Date dfinish) {
		this.dfinish = dfinish;
	}

	public String getVstatus() {
		return vstatus;
	}

	public void setVstatus(String vstatus) {
		this.vstatus = vstatus;
	}

	public String getVid() {
		return vid;
	}

	public void setVid(String vid) {
		this.vid = vid;
	}

	public String getVurl() {
		return vurl;
	}

	public void setVurl(String vurl) {
		this.vurl = vurl;
	}

	public String getVmethod() {
		return vmethod;
	}

	public void setVmethod(String vmethod) {
		this.vmethod = vmethod;
	}

	public String getVipaddress() {
		return vipaddress;
	}

	public void setVipaddress(String vipaddress) {
		this.vipaddress = vipaddress;
	}

	public long getNexectime() {
		return nexectime;
	}

	public void setNexectime(long nexectime) {
		this.nexectime = nexectime;
	}

	public long getNrec() {
		return nrec;
	}

	public void setNrec(long nrec) {
		this.nrec = nrec;
	}

	public String getVparam1() {
		return vparam1;
	}

	public void setVparam1(String vparam1) {
		this.vparam1 = vparam1;
	}

	public String getVparam2() {
		return vparam2;
	}

	public void setVparam2(String vparam2) {
		this.vparam2 = vparam2;
	}

	public String getVparam3() {
		return vparam3;
	}

	public void setVparam3(String vparam3) {
		this.vparam3 = vparam3;
	}

	public String getVparam4() {
		return vparam4;
	}

	public void setVparam4(String vparam4) {
		this.vparam4 = vparam4;
	}

	public String getVparam6() {
		return vparam6;
	}

	public void setVparam6(String vparam6) {
		this.vparam6 = vparam6;
	}

}
