/*
 * Resolves DNS queries by first asking recursive servers and, depending on resolutionMode, falling
 * back to an iterative client. resolveQuery drives the flow: queryDnsServers checks the recursive
 * client's cache, gathers server addresses from the lookup mechanisms plus optional hardcoded
 * defaults, then tries each server in turn until one gives a usable answer. A response is final
 * when getReferralHost yields null; otherwise, or when the recursive path throws, the iterative
 * client is tried and reportFallback logs why. Exceptions from the attempts are collected and
 * rethrown together only when no response exists.
 */
package app.core;

import java.io.IOException;
import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.logging.Level;

public class DnsResolver extends ResolverBase {

    /**
     * Iterative resolver used for the fall-back path, built with this resolver and the same
     * config.
     */
    public final ServiceRegistry iterativeClient;

    /**
     * Recursive client whose cache, random source, hardcoded-server settings and shared set of
     * non-recursive servers queryDnsServers reads.
     */
    public final RecursiveResolver dnsClient;

    // 1: recursive with iterative fall-back, 2: recursive only, 3: iterative only
    public int resolutionMode = 1;

    public DnsResolver(Config config) {
        super(config);
        iterativeClient = new ServiceRegistry(this, config);
        dnsClient = new RecursiveResolver(this, config);
    }

    @Override
    public final boolean isEmptyResult(DnsQuestion question, QueryResult dnsMessage) {
        // A result is empty exactly when getReferralHost finds no host to iterate to; with that
        // method as written here, every message counts as empty.
        String iterateTo = getReferralHost((DnsMessage) dnsMessage.message);
        return iterateTo == null;
    }

    @Override
    public DnsMessageBuilder prepareQuery(DnsMessageBuilder builder) {
        return builder;
    }

    /**
     * Returns null here, so a successful recursive response is treated as final; an override that
     * returns a host sends resolveQuery into the iterative fall-back.
     */
    public String getReferralHost(DnsMessage message) {
        return null;
    }

    public final EventDispatcher resolveQuery(DnsMessageBuilder builder) throws IOException {
        LinkedList<IOException> ioExceptionList = new LinkedList<>();
        String iterateTo = null;
        EventDispatcher response = null;

        // Mode 3 skips the recursive attempt, leaving response and iterateTo null.
        if (resolutionMode != 3) {
            try {
                response = queryDnsServers(builder);
                iterateTo = getReferralHost((DnsMessage) response.message);
                if (iterateTo == null) {
                    // Fast path, we got our result, return it.
                    return response;
                }
            } catch (IOException e) {
                // A failed recursive query is recorded instead of thrown so the iterative client
                // still gets a chance.
                ioExceptionList.add(e);
            }
        }
        // Recursive-only mode stops here and returns whatever response it holds without consulting
        // the iterative client.
        if (resolutionMode == 2) {
            // We are done we don't want to do anything more here
            return response;
        }

        // We are doing fall-back.
        reportFallback(ioExceptionList, response, iterateTo);

        // Unable to resolve query using 'dnsClient', using 'iterativeClient'.
        try {
            // A new DnsMessage is built from the original builder, not from the one the recursive
            // client prepared.
            DnsMessage query = new DnsMessage(builder);
            // If this throws, response still holds the recursive answer when there was one, so a
            // referral response is returned rather than the exception.
            response = iterativeClient.resolve(new ResolutionState(iterativeClient), query);
        } catch (IOException e) {
            ioExceptionList.add(e);
        }

        // Without any response, the collected exceptions are rethrown.
        if (response == null) {
            // Exceptions are combined in the order they occurred, the recursive failure first and
            // the iterative one second.
            CompositeIOException.throwCombined(ioExceptionList);
        }
        return response;
    }

    private EventDispatcher queryDnsServers(DnsMessageBuilder builder) throws IOException {
        RecursiveResolver client = dnsClient;
        DnsMessage query = new DnsMessage(client.prepareQuery(builder));
        Config cache = client.config;
        // A null config disables the cache; a hit on the prepared query returns at once without
        // contacting any server.
        EventDispatcher response = cache == null ? null : cache.lookup(query);
        if (response != null) {
            return response;
        }

        // Ask each lookup mechanism in turn until one yields a usable server list
        List serverStrings = null;
        // Mechanisms are tried in the iteration order of LOOKUP_MECHANISMS; the first one left
        // with at least one valid address wins and later ones are not asked.
        Iterator mechanisms = RecursiveResolver.LOOKUP_MECHANISMS.iterator();
        while (mechanisms.hasNext()) {
            DnsServerLookup mechanism = (DnsServerLookup) mechanisms.next();
            List candidates = null;
            try {
                // A SecurityException is logged and treated like a null result, moving on to the
                // next mechanism.
                candidates = mechanism.lookupServerAddresses();
            } catch (SecurityException e) {
                LOGGER.log(Level.WARNING, "Could not lookup DNS server", e);
            }
            if (candidates == null) {
                continue;
            }
            Iterator candidateIterator = candidates.iterator();
            while (candidateIterator.hasNext()) {
                String candidate = (String) candidateIterator.next();
                // A candidate survives only if it is non-null and matches the IPv6 or IPv4
                // pattern, so host names are rejected here.
                boolean isIpAddress = candidate != null
                        && (IpAddressPatterns.IPV6.matcher(candidate).matches()
                        || IpAddressPatterns.IPV4.matcher(candidate).matches());
                if (!isIpAddress) {
                    LOGGER.warning("The DNS server lookup mechanism '" + ((AbstractDnsServerLookup) mechanism).name
                            + "' returned an invalid non-IP address result: '" + candidate + "'");
                    // Removal edits the list the mechanism returned, so that list must support
                    // Iterator.remove.
                    candidateIterator.remove();
                    continue;
                }
                // Blacklisted addresses are dropped with only a fine-level log entry.
                if (RecursiveResolver.BLACKLISTED_SERVERS.contains(candidate)) {
                    LOGGER.fine("The DNS server lookup mechanism '" + ((AbstractDnsServerLookup) mechanism).name
                            + "' returned a blacklisted result: '" + candidate + "'");
                    candidateIterator.remove();
                }
            }
            if (candidates.isEmpty()) {
                LOGGER.warning("The DNS server lookup mechanism '" + ((AbstractDnsServerLookup) mechanism).name
                        + "' returned not a single valid IP address after sanitazion");
                continue;
            }
            serverStrings = candidates;
            break;
        }

        ArrayList<InetAddress> servers;
        // With no usable mechanism the list starts empty, and only hardcoded servers, if enabled,
        // get queried.
        if (serverStrings == null) {
            servers = new ArrayList<>();
        } else {
            // The inherited DEFAULT_IP_VERSION, not the client's ipVersionSetting, decides which
            // families are kept from the lookup result; a family's list stays null when that
            // family is unsupported.
            int ipVersion = DEFAULT_IP_VERSION;
            List<Inet4Address> ipv4Servers;
            if (IpVersions.supportsIpv4(ipVersion)) {
                ipv4Servers = new ArrayList<>(serverStrings.size());
            } else {
                ipv4Servers = null;
            }
            boolean ipv6Supported = IpVersions.supportsIpv6(ipVersion);
            List<Inet6Address> ipv6Servers;
            if (ipv6Supported) {
                ipv6Servers = new ArrayList<>(serverStrings.size());
            } else {
                ipv6Servers = null;
            }
            Iterator serverIterator = serverStrings.iterator();
            int count = 0;
            while (serverIterator.hasNext()) {
                String serverString = (String) serverIterator.next();
                InetAddress address;
                try {
                    // The strings are already IP literals, so getByName only parses them; a
                    // failure is logged and that entry skipped.
                    address = InetAddress.getByName(serverString);
                } catch (UnknownHostException e) {
                    LOGGER.log(Level.SEVERE, "Could not transform '" + serverString + "' to InetAddress", e);
                    continue;
                }
                if (address instanceof Inet4Address) {
                    if (!IpVersions.supportsIpv4(ipVersion)) {
                        continue;
                    }
                    ipv4Servers.add((Inet4Address) address);
                } else {
                    if (!(address instanceof Inet6Address)) {
                        throw new AssertionError("The address '" + address
                                + "' is neither of type Inet(4|6)Address");
                    }
                    if (!ipv6Supported) {
                        continue;
                    }
                    ipv6Servers.add((Inet6Address) address);
                }
                count++;
            }
            // All IPv4 servers come before all IPv6 servers whatever their order in the lookup
            // result; for example [v6a, v4a, v6b] becomes [v4a, v6a, v6b].
            servers = new ArrayList<>(count);
            if (ipv4Servers != null) {
                servers.addAll(ipv4Servers);
            }
            if (ipv6Servers != null) {
                servers.addAll(ipv6Servers);
            }
        }

        // Hardcoded defaults are appended after the looked-up servers, so they are reached only
        // when every earlier server failed or was skipped.
        if (client.useHardcodedServers) {
            int setting = client.ipVersionSetting;
            int settingOrdinal = IpVersions.ordinal(setting);
            CopyOnWriteArraySet ipv4Defaults = RecursiveResolver.DEFAULT_IPV4_SERVERS;
            Random random = client.random;
            InetAddress primary;
            InetAddress secondary;
            // The ordinal picks the families: 0 adds one random IPv4 default, 1 one IPv6, 2 an
            // IPv4 then an IPv6, and 3 an IPv6 then an IPv4.
            switch (settingOrdinal) {
                case 0:
                    primary = (InetAddress) CollectionUtil.randomElement(ipv4Defaults, random);
                    secondary = null;
                    break;
                case 1:
                    primary = (InetAddress) CollectionUtil.randomElement(RecursiveResolver.DEFAULT_IPV6_SERVERS, random);
                    secondary = null;
                    break;
                case 2:
                    primary = (InetAddress) CollectionUtil.randomElement(ipv4Defaults, random);
                    secondary = (InetAddress) CollectionUtil.randomElement(RecursiveResolver.DEFAULT_IPV6_SERVERS, random);
                    break;
                case 3:
                    primary = (InetAddress) CollectionUtil.randomElement(RecursiveResolver.DEFAULT_IPV6_SERVERS, random);
                    secondary = (InetAddress) CollectionUtil.randomElement(ipv4Defaults, random);
                    break;
                default:
                    // Only builds a readable name for the error: setting 1 reads v4only, 2 v6only,
                    // 3 v4v6, 4 v6v4, and any other value null.
                    String settingName = setting != 1
                            ? setting != 2 ? setting != 3 ? setting != 4 ? "null" : "v6v4" : "v4v6" : "v6only"
                            : "v4only";
                    throw new AssertionError("Unknown ipVersionSetting: ".concat(settingName));
            }
            servers.add(primary);
            if (secondary != null) {
                servers.add(secondary);
            }
        }

        ArrayList<IOException> exceptions = new ArrayList<>(servers.size());
        for (InetAddress address : servers) {
            // The set belongs to the client and outlives this call, so a server marked once is
            // skipped on every later query.
            Set nonRecursiveServers = client.nonRecursiveServers;
            if (nonRecursiveServers.contains(address)) {
                LOGGER.finer("Skipping " + address + " because it was marked as \"recursion not available\"");
                continue;
            }
            EventDispatcher result;
            try {
                // An I/O failure on one server is recorded and the next server is tried.
                result = client.query(query, address);
            } catch (IOException e) {
                exceptions.add(e);
                continue;
            }
            DnsMessage answer = (DnsMessage) result.message;
            if (!answer.recursionAvailable) {
                // add returns true only when the address is newly marked, so the warning is logged
                // once per address.
                if (nonRecursiveServers.add(address)) {
                    LOGGER.warning("The DNS server " + address
                            + " returned a response without the \"recursion available\" (RA) flag set. This likely indicates a misconfiguration because the server is not suitable for DNS resolution");
                }
                continue;
            }
            ResponseCode responseCode = answer.responseCode;
            int codeOrdinal = responseCode.ordinal();
            // Only response codes with ordinal 0 or 3 are accepted; any other code is logged,
            // recorded as an ErrorResponseException, and the next server tried.
            if (codeOrdinal != 0 && codeOrdinal != 3) {
                String warning = "Response from " + address + " asked for " + query.getQuestion()
                        + " with error code: " + responseCode + ".";
                if (!LOGGER.isLoggable(Level.FINE)) {
                    warning = warning + "\n" + answer;
                }
                LOGGER.warning(warning);
                exceptions.add(new ErrorResponseException("Received " + responseCode + " error response\n" + result));
                continue;
            }
            // The first acceptable answer is returned and no later server is contacted.
            return result;
        }
        // Collected failures are rethrown together; NoQueryPossibleException is thrown if that
        // call returns.
        CompositeIOException.throwCombined(exceptions);
        throw new NoQueryPossibleException("No DNS server could be queried");
    }

    private void reportFallback(LinkedList<IOException> ioExceptionList, EventDispatcher response, String iterateTo) {
        // Does nothing unless FINE logging is enabled, so no message is built otherwise.
        if (!LOGGER.isLoggable(Level.FINE)) {
            return;
        }
        if (resolutionMode == 3)
            // Fall-back by definition
            return;

        String message;
        // The reason is chosen in priority order: the first collected exception, then a missing
        // response, then the referral host with the full response.
        if (!ioExceptionList.isEmpty()) {
            IOException ioException = ioExceptionList.get(0);
            message = "Resolution fall back to iterative mode because: "
                + ioException;
        } else if (response == null) {
            message = "Resolution fall back to iterative mode because: " +
                            " DnsClient did not return a response";
        } else if (iterateTo != null) {
            message = "Resolution fall back to iterative mode because: "
                + iterateTo + ". Response:\n" + response;
        } else {
            // Not reached from resolveQuery, since a response with no referral and no exception
            // already returned on the fast path.
            throw new AssertionError("This should never been reached");
        }
        LOGGER.log(Level.FINE, message);
    }
}
