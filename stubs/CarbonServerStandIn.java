/*
 * Passes null for the claim manager, profile manager and realm, which a Carbon server supplies
 * from its realm when it builds a user store, so the store sees none of them here.
 */
package com.telneto.user.store;

import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.h2.jdbcx.JdbcDataSource;
import org.wso2.carbon.base.MultitenantConstants;
import org.wso2.carbon.user.api.Properties;
import org.wso2.carbon.user.api.Property;
import org.wso2.carbon.user.api.RealmConfiguration;
import org.wso2.carbon.user.core.UserCoreConstants;
import org.wso2.carbon.user.core.jdbc.JDBCRealmConstants;

/**
 * Stand-in for the WSO2 Carbon server that loads this user store: it loads stubs/pd-directory.sql
 * into an in-memory H2 database, creates the store on it as the server does, with the store's own
 * default properties, and runs one command from its arguments.
 */
public final class CarbonServerStandIn {

    private static final String USAGE = "usage: defaults | authenticate USER PASSWORD | properties USER NAME... | "
            + "users FILTER | roles FILTER | roles-of USER | users-of ROLE | user-exists USER | role-exists ROLE";

    private static int databases;

    private CarbonServerStandIn() {

    }

    /** Creates the store on a new copy of the directory database. */
    public static PDUserStoreManager start() throws Exception {
        String url = "jdbc:h2:mem:pd" + (++databases) + ";MODE=Oracle;DB_CLOSE_DELAY=-1";
        try (Connection connection = DriverManager.getConnection(url, "sa", "")) {
            connection.createStatement().execute("RUNSCRIPT FROM 'stubs/pd-directory.sql'");
        }

        Map<String, String> storeProperties = new HashMap<>();
        Properties defaults = new PDUserStoreManager().getDefaultUserStoreProperties();
        for (Property[] list : new Property[][] {defaults.getMandatoryProperties(),
                defaults.getOptionalProperties(), defaults.getAdvancedProperties()}) {
            for (Property property : list) {
                storeProperties.put(property.getName(), property.getValue());
            }
        }
        storeProperties.put(JDBCRealmConstants.URL, url);
        storeProperties.put(JDBCRealmConstants.DRIVER_NAME, "org.h2.Driver");
        storeProperties.put(JDBCRealmConstants.USER_NAME, "sa");
        storeProperties.put(JDBCRealmConstants.PASSWORD, "");
        // With the JDBC default true, the host replaces the store's SQL by its own on its UM_USER tables.
        storeProperties.put("CaseInsensitiveUsername", "false");

        RealmConfiguration realmConfig = new RealmConfiguration();
        realmConfig.setUserStoreClass(PDUserStoreManager.class.getName());
        realmConfig.setUserStoreProperties(storeProperties);

        // The server's own database, where the constructor records the store's domain.
        JdbcDataSource serverDataSource = new JdbcDataSource();
        serverDataSource.setURL(url);
        serverDataSource.setUser("sa");
        Map<String, Object> serverProperties = new HashMap<>();
        serverProperties.put(UserCoreConstants.DATA_SOURCE, serverDataSource);

        return new PDUserStoreManager(realmConfig, serverProperties, null, null, null,
                MultitenantConstants.SUPER_TENANT_ID);
    }

    public static void main(String[] args) throws Exception {
        String command = args.length > 0 ? args[0] : "";
        int needed = command.equals("defaults") ? 1 : command.matches("authenticate|properties") ? 3
                : command.matches("users|roles|roles-of|users-of|user-exists|role-exists") ? 2 : Integer.MAX_VALUE;
        if (args.length < needed) {
            System.err.println(USAGE);
            System.exit(2);
        }
        PDUserStoreManager store = start();
        Object result;
        switch (command) {
            case "defaults":
                Properties defaults = store.getDefaultUserStoreProperties();
                print("mandatory", defaults.getMandatoryProperties());
                print("optional", defaults.getOptionalProperties());
                print("advanced", defaults.getAdvancedProperties());
                return;
            case "authenticate":
                result = store.authenticate(args[1], args[2]);
                break;
            case "properties":
                result = store.getUserPropertyValues(args[1], Arrays.copyOfRange(args, 2, args.length), "default");
                break;
            case "users":
                result = Arrays.toString(store.listUsers(args[1], -1));
                break;
            case "roles":
                result = Arrays.toString(store.doGetRoleNames(args[1], -1));
                break;
            case "roles-of":
                result = Arrays.toString(store.doGetExternalRoleListOfUser(args[1], "*"));
                break;
            case "users-of":
                result = Arrays.toString(store.getUserListOfRole(args[1]));
                break;
            case "user-exists":
                result = store.isExistingUser(args[1]);
                break;
            default: // role-exists
                result = store.doCheckExistingRole(args[1]);
        }
        System.out.println(result);
    }

    private static void print(String heading, Property[] properties) {
        System.out.println(heading + ":");
        for (Property property : properties) {
            System.out.println("  " + property.getName() + " = " + property.getValue());
        }
    }
}
