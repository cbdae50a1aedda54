/*
 * Holds one user record as string properties, each starting as an empty string rather than null,
 * with a plain getter and setter per field. Only the telnetoEmployeeID and salesforceUserName
 * fields are exported by the no-argument getMap, and the filtered getMap builds on that map, so a
 * field can appear in either map only if the no-argument getMap puts it there. UserRowMapper fills
 * just those same two fields from a result row and leaves every other field at its empty default.
 */
package com.telneto.user.store.entity;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * A mutable bean with no equals or hashCode override, so two Users with identical field values are
 * still distinct objects and distinct keys in hash-based collections.
 */
public class User {
    /**
     * Every field defaults to an empty string, so a freshly built User returns "" from each
     * getter; the setters store whatever they are given, so a null passed in (for example from a
     * SQL NULL column) replaces that default.
     */
    private String id = "";
    private String username = "";
    private String hrEmpNo = "";
    private String payrollEmpNo = "";
    private String fullName = "";
    private String firstName = "";
    private String lastName = "";
    private String knownAs = "";
    private String last4NatId = "";
    private String email = "";
    private String birthday = "";
    private String orgName = "";
    private String company = "";
    private String payrollId = "";
    private String orgLocationCd = "";
    private String orgAddLineOne = "";
    private String orgAddLineTwo = "";
    private String orgAddLineThree = "";
    private String orgTownCity = "";
    private String orgRegionOne = "";
    private String orgRegionTwo = "";
    private String orgPostalCd = "";
    private String orgCountry = "";
    private String posSegOne = "";
    private String posSegTwo = "";
    private String posSegThree = "";
    /**
     * Dates are kept as plain strings with no format enforced here; UserRowMapper.formatDate is
     * one way to turn a SQL date into such a string.
     */
    private String startDateActive = "";
    private String endDateActive = "";
    private String insertDate = "";
    private String lastModDate = "";
    /**
     * This field and salesforceUserName below are the only ones getMap exports and the only ones
     * UserRowMapper sets.
     */
    private String telnetoEmployeeID = "";
    private String salesforceUserName = "";
    private String gscrole = "";
    private String companycode = "";
    private String cafenumber = "";
    private String wellsfargocompanyid = "";
    private String wellsfargonameid = "";



    /**
     * Builds a new HashMap on every call with exactly two entries keyed by the literal field
     * names, so callers may change the returned map without touching this User. No other field is
     * exported, so exposing another one means adding a put here.
     */
    public Map<String, String> getMap() {
        Map<String, String> user = new HashMap<>();
        user.put("telnetoEmployeeID", getTelnetoEmployeeID());
        user.put("salesforceUserName", getSalesforceUserName());

        return user;
    }

    /**
     * Returns the subset of getMap whose keys appear in propertyNames, matched exactly and
     * case-sensitively. For example, with {"telnetoEmployeeID", "email"} the result holds only
     * telnetoEmployeeID, because email is never in getMap; an empty array yields an empty map,
     * duplicate names change nothing, and a null array makes Arrays.asList throw
     * NullPointerException.
     */
    public Map<String, String> getMap(String[] propertyNames) {
        Map<String, String> mapProp = new HashMap<>();

        Map<String, String> user = getMap();

        for (String k : user.keySet()) {
            // The array is wrapped again for each of the two keys; contains does a linear equals
            // scan, so null entries inside propertyNames simply never match.
            if (Arrays.asList(propertyNames).contains(k)) {
                mapProp.put(k, user.get(k));
            }
        }
        return mapProp;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getHrEmpNo() {
        return hrEmpNo;
    }

    public void setHrEmpNo(String hrEmpNo) {
        this.hrEmpNo = hrEmpNo;
    }

    public String getPayrollEmpNo() {
        return payrollEmpNo;
    }

    public void setPayrollEmpNo(String payrollEmpNo) {
        this.payrollEmpNo = payrollEmpNo;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getKnownAs() {
        return knownAs;
    }

    public void setKnownAs(String knownAs) {
        this.knownAs = knownAs;
    }

    public String getLast4NatId() {
        return last4NatId;
    }

    public void setLast4NatId(String last4NatId) {
        this.last4NatId = last4NatId;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getOrgName() {
        return orgName;
    }

    public void setOrgName(String orgName) {
        this.orgName = orgName;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getPayrollId() {
        return payrollId;
    }

    public void setPayrollId(String payrollId) {
        this.payrollId = payrollId;
    }

    public String getOrgLocationCd() {
        return orgLocationCd;
    }

    public void setOrgLocationCd(String orgLocationCd) {
        this.orgLocationCd = orgLocationCd;
    }

    public String getOrgAddLineOne() {
        return orgAddLineOne;
    }

    public void setOrgAddLineOne(String orgAddLineOne) {
        this.orgAddLineOne = orgAddLineOne;
    }

    public String getOrgAddLineTwo() {
        return orgAddLineTwo;
    }

    public void setOrgAddLineTwo(String orgAddLineTwo) {
        this.orgAddLineTwo = orgAddLineTwo;
    }

    public String getOrgAddLineThree() {
        return orgAddLineThree;
    }

    public void setOrgAddLineThree(String orgAddLineThree) {
        this.orgAddLineThree = orgAddLineThree;
    }

    public String getOrgTownCity() {
        return orgTownCity;
    }

    public void setOrgTownCity(String orgTownCity) {
        this.orgTownCity = orgTownCity;
    }

    public String getOrgRegionOne() {
        return orgRegionOne;
    }

    public void setOrgRegionOne(String orgRegionOne) {
        this.orgRegionOne = orgRegionOne;
    }

    public String getOrgRegionTwo() {
        return orgRegionTwo;
    }

    public void setOrgRegionTwo(String orgRegionTwo) {
        this.orgRegionTwo = orgRegionTwo;
    }

    public String getOrgPostalCd() {
        return orgPostalCd;
    }

    public void setOrgPostalCd(String orgPostalCd) {
        this.orgPostalCd = orgPostalCd;
    }

    public String getOrgCountry() {
        return orgCountry;
    }

    public void setOrgCountry(String orgCountry) {
        this.orgCountry = orgCountry;
    }

    public String getPosSegOne() {
        return posSegOne;
    }

    public void setPosSegOne(String posSegOne) {
        this.posSegOne = posSegOne;
    }

    public String getPosSegTwo() {
        return posSegTwo;
    }

    public void setPosSegTwo(String posSegTwo) {
        this.posSegTwo = posSegTwo;
    }

    public String getPosSegThree() {
        return posSegThree;
    }

    public void setPosSegThree(String posSegThree) {
        this.posSegThree = posSegThree;
    }

    public String getStartDateActive() {
        return startDateActive;
    }

    public void setStartDateActive(String startDateActive) {
        this.startDateActive = startDateActive;
    }

    public String getEndDateActive() {
        return endDateActive;
    }

    public void setEndDateActive(String endDateActive) {
        this.endDateActive = endDateActive;
    }

    public String getInsertDate() {
        return insertDate;
    }

    public void setInsertDate(String insertDate) {
        this.insertDate = insertDate;
    }

    public String getLastModDate() {
        return lastModDate;
    }

    public void setLastModDate(String lastModDate) {
        this.lastModDate = lastModDate;
    }

    public String getTelnetoEmployeeID() {
        return telnetoEmployeeID;
    }

    /**
     * Stores the value as given, with no trimming or check; a null here shows up as a null value
     * under its key in getMap, which HashMap allows.
     */
    public void setTelnetoEmployeeID(String telnetoEmployeeID) {
        this.telnetoEmployeeID = telnetoEmployeeID;
    }

    public String getSalesforceUserName() { return salesforceUserName; }

    /**
     * Same contract as the employee ID setter, and the value surfaces under the key
     * salesforceUserName in getMap.
     */
    public void setSalesforceUserName(String salesforceUserName) { this.salesforceUserName = salesforceUserName; }

    public String getGscrole() {
        return gscrole;
    }

    public void setGscrole(String gscrole) {
        this.gscrole = gscrole;
    }

    public String getCompanycode() {
        return companycode;
    }

    public void setCompanycode(String companycode) {
        this.companycode = companycode;
    }

    public String getCafenumber() {
        return cafenumber;
    }

    public void setCafenumber(String cafenumber) {
        this.cafenumber = cafenumber;
    }

    public String getWellsfargocompanyid() {
        return wellsfargocompanyid;
    }

    public void setWellsfargocompanyid(String wellsfargocompanyid) {
        this.wellsfargocompanyid = wellsfargocompanyid;
    }

    public String getWellsfargonameid() {
        return wellsfargonameid;
    }

    public void setWellsfargonameid(String wellsfargonameid) {
        this.wellsfargonameid = wellsfargonameid;
    }
}
