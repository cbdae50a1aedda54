/*
 * Connects the JDBC user store base to the directory database. The base runs the user, role and
 * existence look-ups with SQL from the realm configuration, and this class overrides only
 * authentication and profile reads. Both overrides read their SQL from the configured store
 * properties and open a new connection for each call. Try-with-resources closes the statement,
 * result set and connection on every path. The SQL that runs therefore depends on the properties
 * given at load time, whose defaults come from PDUserStoreConstants.
 */
package com.telneto.user.store;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

import org.wso2.carbon.user.api.Properties;
import org.wso2.carbon.user.api.RealmConfiguration;
import org.wso2.carbon.user.core.UserRealm;
import org.wso2.carbon.user.core.UserStoreException;
import org.wso2.carbon.user.core.claim.ClaimManager;
import org.wso2.carbon.user.core.jdbc.JDBCRealmConstants;
import org.wso2.carbon.user.core.jdbc.JDBCUserStoreManager;
import org.wso2.carbon.user.core.profile.ProfileConfigurationManager;
import org.wso2.carbon.utils.Secret;
import org.wso2.carbon.utils.UnsupportedSecretTypeException;

import com.telneto.user.store.entity.User;
import com.telneto.user.store.mapper.UserRowMapper;
import com.telneto.user.store.util.PDUserStoreConstants;

/**
 * The user store that the server loads: the JDBC store over the PD directory tables, which
 * authenticates through callAuthenticateSP and reads a user's attributes with UserRowMapper.
 */
public class PDUserStoreManager extends JDBCUserStoreManager {

    /**
     * Leaves realmConfig and the data source unset, so only methods that need neither, such as
     * getDefaultUserStoreProperties, work on an instance built this way.
     */
    public PDUserStoreManager() {

    }

    public PDUserStoreManager(RealmConfiguration realmConfig, Map<String, Object> properties,
            ClaimManager claimManager, ProfileConfigurationManager profileManager, UserRealm realm,
            Integer tenantId) throws UserStoreException {
        super(realmConfig, properties, claimManager, profileManager, realm, tenantId);
    }

    @Override
    public Properties getDefaultUserStoreProperties() {
        // The store's own defaults replace the plain JDBC ones, so the configured queries read the
        // directory tables.
        return PDUserStoreConstants.getDefaultUserStoreProperties();
    }

    @Override
    public boolean doAuthenticate(String userName, Object credential) throws UserStoreException {
        // The SQL must take the user name and then the clear-text password as its two parameters,
        // and return one boolean column.
        String sql = realmConfig.getUserStoreProperty(PDUserStoreConstants.CALL_AUTHENTICATE);
        try (Connection dbConnection = getDBConnection();
                PreparedStatement prepStmt = dbConnection.prepareStatement(sql)) {
            prepStmt.setString(1, userName);
            // Secret.getSecret throws UnsupportedSecretTypeException for credential types it
            // cannot convert, and that exception is wrapped below.
            prepStmt.setString(2, new String(Secret.getSecret(credential).getChars()));
            try (ResultSet rs = prepStmt.executeQuery()) {
                // Only a first row whose first column is true means success; no row, false or SQL
                // NULL (getBoolean gives false for NULL) all fail, as jsmith with secret2 does.
                return rs.next() && rs.getBoolean(1);
            }
        } catch (SQLException | UnsupportedSecretTypeException e) {
            // Errors surface as UserStoreException rather than false, so a broken query is not
            // mistaken for a wrong password.
            throw new UserStoreException("Error while authenticating user " + userName, e);
        }
    }

    @Override
    public Map<String, String> getUserPropertyValues(String userName, String[] propertyNames, String profileName)
            throws UserStoreException {
        String sql = realmConfig.getUserStoreProperty(JDBCRealmConstants.GET_PROPS_FOR_PROFILE);
        try (Connection dbConnection = getDBConnection();
                PreparedStatement prepStmt = dbConnection.prepareStatement(sql)) {
            // Only the user name is bound into the profile query.
            prepStmt.setString(1, userName);
            try (ResultSet rs = prepStmt.executeQuery()) {
                if (!rs.next()) {
                    // An unknown user gives an empty mutable map instead of an exception.
                    return new HashMap<>();
                }
                // Only the first row is mapped; names the row cannot supply are left out of the
                // map, while a NULL column still gives its key with a null value, as the tests
                // show.
                return ((User) UserRowMapper.mapRow(rs, rs.getRow())).getMap(propertyNames);
            }
        } catch (SQLException e) {
            throw new UserStoreException("Error while reading the properties of user " + userName, e);
        }
    }
}
