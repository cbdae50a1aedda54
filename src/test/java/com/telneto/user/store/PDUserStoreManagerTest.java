package com.telneto.user.store;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.wso2.carbon.user.api.Properties;
import org.wso2.carbon.user.api.Property;
import org.wso2.carbon.user.core.jdbc.JDBCUserStoreConstants;

public class PDUserStoreManagerTest {

    /**
     * Shared by every test and created once, before any of them runs.
     */
    private static PDUserStoreManager store;

    @BeforeClass
    public static void startStore() throws Exception {
        store = CarbonServerStandIn.start();
    }

    @Test
    public void defaultsPutAuthenticateFirstAndReplaceTheSqlWithTheDirectoryTables() {
        Properties defaults = store.getDefaultUserStoreProperties();
        // LinkedHashMap keeps the list order, so the first key read below is the first advanced
        // property.
        Map<String, String> advanced = new LinkedHashMap<>();
        for (Property property : defaults.getAdvancedProperties()) {
            advanced.put(property.getName(), property.getValue());
        }

        assertEquals("callAuthenticateSP", advanced.keySet().iterator().next());
        // remove checks the authentication SQL and drops it, so only the eight replaced JDBC
        // queries remain for the next check.
        assertEquals("select pkg_globalauth.authenticate_user(?, ?) from dual", advanced.remove("callAuthenticateSP"));
        assertEquals(new HashSet<>(Arrays.asList("GetRoleListSQL", "GetUserListOfRoleSQL", "GetUserLisForPropertySQL",
                "GetUserPropertiesForProfileSQL", "IsRoleExistingSQL", "IsUserExistingSQL", "UserFilterSQL",
                "UserRoleSQL")), advanced.keySet());
        for (String sql : advanced.values()) {
            // Passing the SQL as the message names the query that fails to read from a DIR_ table.
            assertTrue(sql, sql.contains(" FROM DIR_"));
        }
        assertEquals("SELECT USERNAME FROM DIR_USER WHERE USERNAME LIKE ? ORDER BY USERNAME",
                advanced.get("UserFilterSQL"));

        // Comparing names in order shows that the store keeps the JDBC mandatory list unchanged,
        // with nothing added, dropped or reordered.
        assertArrayEquals(names(JDBCUserStoreConstants.JDBC_UM_MANDATORY_PROPERTIES.toArray(new Property[0])),
                names(defaults.getMandatoryProperties()));
    }

    @Test
    public void authenticateChecksThePasswordThroughTheDatabaseFunction() throws Exception {
        assertTrue(store.authenticate("jsmith", "secret1"));
        // A wrong password and an empty one both give false, not an exception.
        assertFalse(store.authenticate("jsmith", "secret2"));
        assertFalse(store.authenticate("jsmith", ""));
    }

    @Test
    public void userPropertyValuesComeFromTheUserRow() throws Exception {
        Map<String, String> expected = new HashMap<>();
        expected.put("telnetoEmployeeID", "1001");
        expected.put("salesforceUserName", "jsmith@telneto.com");
        // email is requested but missing from the expected map, so names the row cannot supply are
        // dropped.
        assertEquals(expected, store.getUserPropertyValues("jsmith",
                new String[] {"telnetoEmployeeID", "salesforceUserName", "email"}, "default"));

        // pwhite's salesforceUserName is NULL in the data; its key stays with a null value, unlike
        // the dropped email.
        Map<String, String> nullColumn = store.getUserPropertyValues("pwhite",
                new String[] {"salesforceUserName"}, "default");
        assertTrue(nullColumn.containsKey("salesforceUserName"));
        assertNull(nullColumn.get("salesforceUserName"));

        assertEquals(Collections.emptyMap(), store.getUserPropertyValues("nobody",
                new String[] {"telnetoEmployeeID"}, "default"));
    }

    @Test
    public void directoryLookUpsRunTheStoreSql() throws Exception {
        // m* must match only mjones, through the LIKE query configured as UserFilterSQL.
        assertArrayEquals(new String[] {"mjones"}, store.listUsers("m*", -1));
        assertArrayEquals(new String[] {"Admins", "Sales", "Support"}, store.doGetRoleNames("*", -1));
        // Sets are compared because the order of a user's roles is not checked.
        assertEquals(new HashSet<>(Arrays.asList("Admins", "Sales")),
                new HashSet<>(Arrays.asList(store.doGetExternalRoleListOfUser("jsmith", "*"))));
        // The order of a role's users is checked here, jsmith before mjones.
        assertArrayEquals(new String[] {"jsmith", "mjones"}, store.getUserListOfRole("Sales"));
        assertTrue(store.isExistingUser("pwhite"));
        assertFalse(store.isExistingUser("nobody"));
        assertTrue(store.doCheckExistingRole("Support"));
        assertFalse(store.doCheckExistingRole("Nobody"));
    }

    /**
     * Keeps the names in their original order, so the mandatory lists compare by name.
     */
    private static String[] names(Property[] properties) {
        return Arrays.stream(properties).map(Property::getName).toArray(String[]::new);
    }
}
