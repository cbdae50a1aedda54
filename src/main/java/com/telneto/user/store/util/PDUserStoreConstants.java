/*
 * Assembles the default configuration of a custom JDBC user store: mandatory and optional
 * properties come unchanged from the library's JDBC user store constants, while the advanced set
 * is built once and cached. That advanced set starts with an authentication statement entry and
 * then takes, from the library's advanced list, only those of eight named SQL properties it finds,
 * each keeping its name, description and child properties but getting a query against the DIR_USER
 * and DIR_GROUP tables.
 */
package com.telneto.user.store.util;

import java.util.ArrayList;
import java.util.List;

import org.wso2.carbon.user.api.Properties;
import org.wso2.carbon.user.api.Property;
import org.wso2.carbon.user.core.jdbc.JDBCUserStoreConstants;

public final class PDUserStoreConstants {

    /**
     * Built lazily by the first getDefaultUserStoreProperties call and reused by every later call,
     * so changes to the library's advanced list after that first call are not picked up.
     */
    private static List<Property> PD_UM_ADVANCED_PROPERTIES;

    /**
     * Property name under which the authentication statement is registered; that statement takes
     * two bind parameters.
     */
    public static final String CALL_AUTHENTICATE		                        = "callAuthenticateSP";

    private PDUserStoreConstants() {

    }

    public static Properties getDefaultUserStoreProperties() {

        Properties properties = new Properties();

        // A fresh Properties object per call; the mandatory and optional entries are the library's
        // own Property objects.
        properties.setMandatoryProperties(JDBCUserStoreConstants.JDBC_UM_MANDATORY_PROPERTIES
                .toArray(new Property[JDBCUserStoreConstants.JDBC_UM_MANDATORY_PROPERTIES.size()]));
        properties.setOptionalProperties(JDBCUserStoreConstants.JDBC_UM_OPTIONAL_PROPERTIES
                .toArray(new Property[JDBCUserStoreConstants.JDBC_UM_OPTIONAL_PROPERTIES.size()]));



        // Advanced properties that match none of the branches below are dropped, not passed
        // through; the cached list holds the authenticate entry first, then the matched ones in
        // the library list's order.
        if (PD_UM_ADVANCED_PROPERTIES == null) {
            PD_UM_ADVANCED_PROPERTIES = new ArrayList<Property>();

            PD_UM_ADVANCED_PROPERTIES.add(new Property(CALL_AUTHENTICATE, "select pkg_globalauth.authenticate_user(?, ?) from dual", "Authenticate User SP#", null));

            for (Property property : JDBCUserStoreConstants.JDBC_UM_ADVANCED_PROPERTIES) {
                if ("UserFilterSQL".equals(property.getName())) {
                    PD_UM_ADVANCED_PROPERTIES.add(new Property(property.getName(),
                            "SELECT USERNAME FROM DIR_USER WHERE USERNAME LIKE ? ORDER BY USERNAME", property
                            .getDescription(), property.getChildProperties()));
                } else if ("GetRoleListSQL".equals(property.getName())) {
                    PD_UM_ADVANCED_PROPERTIES.add(new Property(property.getName(), "SELECT NAME FROM DIR_GROUP "
                            + "WHERE NAME LIKE ? ORDER BY NAME", property.getDescription(), property
                            .getChildProperties()));
                } else if ("IsUserExistingSQL".equals(property.getName())) {
                    PD_UM_ADVANCED_PROPERTIES.add(new Property(property.getName(),
                            "SELECT DIR_USER_ID FROM DIR_USER WHERE USERNAME=?", property.getDescription(),
                            property.getChildProperties()));
                } else if ("UserRoleSQL".equals(property.getName().trim())) {
                    PD_UM_ADVANCED_PROPERTIES.add(new Property(property.getName(), "SELECT NAME FROM DIR_USER_GROUP, "
                            + "DIR_GROUP, DIR_USER WHERE DIR_USER.USERNAME=? AND DIR_USER.DIR_USER_ID=DIR_USER_GROUP.DIR_USER_ID AND "
                            + "DIR_GROUP.DIR_GROUP_ID=DIR_USER_GROUP.DIR_GROUP_ID", property.getDescription(),
                            property.getChildProperties()));
                } else if ("IsRoleExistingSQL".equals(property.getName())) {
                    PD_UM_ADVANCED_PROPERTIES.add(new Property(property.getName(),
                            "SELECT DIR_GROUP_ID FROM DIR_GROUP WHERE NAME=?", property.getDescription(),
                            property.getChildProperties()));
                } else if ("GetUserListOfRoleSQL".equals(property.getName())) {
                    PD_UM_ADVANCED_PROPERTIES.add(new Property(property.getName(), "SELECT USERNAME FROM DIR_USER_GROUP, "
                            + "DIR_GROUP, DIR_USER WHERE DIR_GROUP.NAME=? AND DIR_USER.DIR_USER_ID=DIR_USER_GROUP.DIR_USER_ID AND "
                            + "DIR_GROUP.DIR_GROUP_ID=DIR_USER_GROUP.DIR_GROUP_ID", property.getDescription(),
                            property.getChildProperties()));
                } else if("GetUserPropertiesForProfileSQL".equals(property.getName())) {
                    PD_UM_ADVANCED_PROPERTIES.add(new Property(property.getName(), "SELECT * FROM DIR_USER WHERE USERNAME=?", property.getDescription(),
                            property.getChildProperties()));
                } else if("GetUserLisForPropertySQL".equals(property.getName())){
                    PD_UM_ADVANCED_PROPERTIES.add(new Property(property.getName(), "SELECT * FROM DIR_USER WHERE ?=?", property.getDescription(),
                            property.getChildProperties()));
                }
            }
        }

        // Each call gets a fresh array, but the Property objects inside are the same cached
        // instances every time.
        properties.setAdvancedProperties(PD_UM_ADVANCED_PROPERTIES
                .toArray(new Property[PD_UM_ADVANCED_PROPERTIES.size()]));

        return properties;
    }

}
