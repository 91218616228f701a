/*
 * Resolves a DNS question without asking servers to recurse. resolve picks up to two starting
 * servers from cached address records of an ancestor of the question name, or random root servers
 * when none are cached, and hands each in turn to queryServer. queryServer asks one server and, on
 * a non-authoritative reply, follows the name servers in its authority section: first through glue
 * addresses in the additional section, then by resolving their names with lookupAddresses, which
 * itself calls resolve. All of these share one Resolution, whose visited map blocks asking a
 * server the same question twice and whose step counter caps the number of queries.
 */
package app.core;

import java.io.IOException;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;

/**
 * Iteratively queries DNS servers, starting with known servers of the parent
 * name or else with the root servers, until an authoritative answer is reached.
 */
public final class IterativeResolver extends ResolverBase {
  /**
   * Used to judge whether a reply's result is empty and to finish preparing each query built here.
   */
  public final DnsResolver dnsClient;
  /**
   * Read by queryServer through the Resolution's client; because the counter is checked after
   * incrementing, 128 allows 128 queries per resolution, less any steps given back on failure.
   */
  public final int maxSteps;

  public static final int NO_FLAGS = 0;

  public IterativeResolver(DnsResolver client, Config config) {
    super(config);
    dnsClient = client;
    maxSteps = 128;
  }

  /**
   * Picks up to two addresses: the first from the primary set, the second
   * from the secondary set if it has any, else from the primary set.
   */
  public static InetAddress[] pickAddresses(Set<? extends AddressRecord> primary,
                                            Set<? extends AddressRecord> secondary) {
    // Example: primary {a1, a2} and secondary {b1} give [a1, b1]; with an empty secondary, [a1,
    // a2]; with an empty primary and secondary {b1, b2}, [b1, b2]; two empty sets leave both slots
    // null.
    InetAddress[] result = new InetAddress[2];
    for (AddressRecord record : primary) {
      if (result[0] == null) {
        result[0] = record.getAddress();

        // Leave the second slot to the secondary set when it has addresses
        if (!secondary.isEmpty()) {
          break;
        }
      } else {
        result[1] = record.getAddress();
        break;
      }
    }

    // When primary supplied an address, slot 0 is already filled here and the first secondary
    // address takes slot 1.
    for (AddressRecord record : secondary) {
      if (result[0] == null) {
        result[0] = record.getAddress();
      } else {
        result[1] = record.getAddress();
        break;
      }
    }

    return result;
  }

  @Override
  public boolean accepts(DnsQuestion question, Context ctx) {
    // Both conditions must hold: the reply carries the authoritative flag, and dnsClient judges
    // its result empty for the question.
    boolean authoritative = ((DnsMessage) ctx.message).authoritative;
    return dnsClient.isEmptyResult(question, ctx) && authoritative;
  }

  @Override
  public DnsMessageBuilder prepare(DnsMessageBuilder builder) {
    // Recursion is turned off because this resolver walks the referrals itself; an EDNS record is
    // created if absent and its level set to 1024 before dnsClient finishes the builder.
    builder.recursionDesired = false;
    if (builder.edns == null) {
      builder.edns = new QualityLevel();
    }
    builder.edns.level = 1024;

    return dnsClient.prepareQuery(builder);
  }

  public EventDispatcher resolve(Resolution resolution, DnsMessage query)
      throws IOException {
    // Only the first question is used. The starting servers are looked up under the ancestor
    // computed from its name, and a root name stays root.
    DnsClass domain = query.getFirstQuestion().name;
    DnsClass unprefixed;

    if (domain.isRoot()) {
      unprefixed = DnsClass.ROOT;
    } else {
      unprefixed = domain.ancestor(domain.labelCount() - 1);
    }

    // Start with known address records of the parent name
    InetAddress one = null;
    InetAddress two = null;

    // The address order comes from the inherited flags. Orders 0 and 1 use one family and take its
    // first two cached addresses. Orders 2 and 3 take one address from each family when both have
    // some, through pickAddresses.
    switch (PathUtils.addressOrder(flags)) {
      case 0: { // IPv4 only
        Set<IpAddress> ipAddrs = findRecords(unprefixed, DnsRecordType.A);
        for (IpAddress ip : ipAddrs) {
          if (one == null) {
            one = ip.getAddress();
          } else {
            two = ip.getAddress();
            break;
          }
        }
        break;

      } case 1: { // IPv6 only
        Set<AaaaRecord> aaaaAddrs = findRecords(unprefixed, DnsRecordType.AAAA);
        for (AaaaRecord aaaa : aaaaAddrs) {
          if (one == null) {
            one = aaaa.getAddress();
          } else {
            two = aaaa.getAddress();
            break;
          }
        }
        break;

      } case 2: { // IPv4 first, then IPv6
        Set<IpAddress> ipAddrs = findRecords(unprefixed, DnsRecordType.A);
        Set<AaaaRecord> aaaaAddrs = findRecords(unprefixed, DnsRecordType.AAAA);
        InetAddress[] picked = pickAddresses(ipAddrs, aaaaAddrs);
        one = picked[0];
        two = picked[1];
        break;

      } case 3: { // IPv6 first, then IPv4
        Set<AaaaRecord> aaaaAddrs = findRecords(unprefixed, DnsRecordType.AAAA);
        Set<IpAddress> ipAddrs = findRecords(unprefixed, DnsRecordType.A);
        InetAddress[] picked = pickAddresses(aaaaAddrs, ipAddrs);
        one = picked[0];
        two = picked[1];
        break;

      } default:
        throw new AssertionError();
    }

    // If no addresses were found, use a root server
    if (one == null) {
      DnsClass root = DnsClass.ROOT;

      // Roots are picked at random on each call; orders 2 and 3 also pick a root from the other
      // family, so the second attempt below has an address.
      switch (PathUtils.addressOrder(flags)) {
        case 0:
          one = RootServers.IPV4_ROOTS[random.nextInt(RootServers.IPV4_ROOTS.length)];
          break;
        case 1:
          one = RootServers.IPV6_ROOTS[random.nextInt(RootServers.IPV6_ROOTS.length)];
          break;
        case 2:
          one = RootServers.IPV4_ROOTS[random.nextInt(RootServers.IPV4_ROOTS.length)];
          two = RootServers.IPV6_ROOTS[random.nextInt(RootServers.IPV6_ROOTS.length)];
          break;
        case 3:
          one = RootServers.IPV6_ROOTS[random.nextInt(RootServers.IPV6_ROOTS.length)];
          two = RootServers.IPV4_ROOTS[random.nextInt(RootServers.IPV4_ROOTS.length)];
          break;
        default:
          break;
      }
    }

    List<IOException> suppressed = new LinkedList<>();
    try {
      // A LoopException from the first server propagates at once; any other IOException is kept
      // and the second address, if there is one, is tried.
      return queryServer(resolution, query, one);
    } catch (LoopException ex) {
      throw ex;
    } catch (IOException ex) {
      suppressed.add(ex);
    }

    if (two != null) {
      try {
        return queryServer(resolution, query, two);
      } catch (IOException ex) {
        suppressed.add(ex);
      }
    }

    // Reached only after the first server failed, so suppressed holds at least one exception; the
    // null return follows only if throwCombined returns.
    CompositeIOException.throwCombined(suppressed);
    return null;
  }

  /**
   * Sends the query to the given server and follows its referrals until an
   * authoritative answer arrives.
   */
  public EventDispatcher queryServer(Resolution resolution,
                                     DnsMessage query,
                                     InetAddress address)
      throws IOException {
    DnsQuestion question = query.getFirstQuestion();
    // Keyed by server address, each set holds the questions already sent to that address in this
    // resolution; every nested call shares the same map.
    HashMap<InetAddress, Set<DnsQuestion>> visited =
        (HashMap<InetAddress, Set<DnsQuestion>>) resolution.visited;

    // A repeat of the same question to the same address throws LoopException, which the glue loop
    // below and resolve's first attempt rethrow rather than collect.
    if (!visited.containsKey(address)) {
      visited.put(address, new HashSet<>());
    } else {
      Set<DnsQuestion> lookups = visited.get(address);
      if (lookups.contains(question)) {
        String message = "Resolution loop detected: We already asked "
            + address + " about " + question;
        throw new LoopException(message);
      }
    }

    // Example: with maxSteps 128, the counter goes from 128 to 129 on the 129th query and
    // StepLimitException is thrown; the Resolution's client must be an IterativeResolver for this
    // cast.
    if (++resolution.steps > ((IterativeResolver) resolution.client).maxSteps) {
      throw new StepLimitException("Maxmimum steps reached");
    }

    // Ask the server
    visited.get(address).add(question);
    // The question was recorded before the exchange, so even a failed exchange counts as already
    // asked for loop detection.
    EventDispatcher result = exchange(query, address);

    DnsMessage reply = (DnsMessage) result.delegate;
    // An authoritative reply is returned as is, whatever its answer section holds.
    if (reply.authoritative) {
      return result;

    } else {
      // Follow the name servers of the authority section
      List<Candidate> candidates = new ArrayList<>(reply.authorities.size());
      // Copied so that entries can be removed below without changing the reply's authority list.
      candidates.addAll(reply.authorities);

      List<IOException> suppressed = new LinkedList<>();
      for (Iterator<Candidate> it = candidates.iterator();
           it.hasNext();) {
        Candidate nameRec = it.next().recordOf(NameRecord.class);

        // Leaves only entries that yield a NameRecord for both loops below.
        if (nameRec == null) {
          it.remove();
          continue;
        }

        DnsClass name = ((NameRecord) nameRec.record).target;

        // Collect the server's addresses from the additional section
        List<InetAddress> ipv4Targets = new ArrayList<>(8);
        List<InetAddress> ipv6Targets = new ArrayList<>(8);
        // Only additional records owned by the name server's target name count as glue; each
        // becomes an InetAddress carrying that name and a copy of the record's bytes. getByAddress
        // throws UnknownHostException only for an address of illegal length, and that is rethrown
        // unchecked.
        for (Object item : reply.additionals) {
          Candidate additional = (Candidate) item;
          if (!additional.name.equals(name)) {
            continue;
          }
          if (additional.type == DnsRecordType.A) {
            IpAddress record = (IpAddress) additional.record;
            InetAddress target;
            try {
              target = InetAddress.getByAddress(name.value, record.addressBytes.clone());
            } catch (UnknownHostException e) {
              throw new RuntimeException(e);
            }
            ipv4Targets.add(target);
          } else if (additional.type == DnsRecordType.AAAA) {
            AaaaRecord record = (AaaaRecord) additional.record;
            InetAddress target;
            try {
              target = InetAddress.getByAddress(name.value, record.addressBytes.clone());
            } catch (UnknownHostException e) {
              throw new RuntimeException(e);
            }
            ipv6Targets.add(target);
          }
        }

        int cardinality;

        // Sized from DEFAULT_FLAGS rather than the instance flags. Order 0 counts IPv4 glue, 1
        // counts IPv6, and others count both; zero means no glue is tried for this server.
        switch (PathUtils.addressOrder(DEFAULT_FLAGS)) {
          case 0:
            cardinality = ipv4Targets.size();
            break;
          case 1:
            cardinality = ipv6Targets.size();
            break;
          default:
            cardinality = ipv4Targets.size() + ipv6Targets.size();
            break;
        }

        // Shuffle each address family, then try IPv4 before IPv6
        List<InetAddress> targets;
        if (cardinality == 0) {
          targets = Collections.emptyList();
        } else {
          // Shuffling spreads queries across a server's addresses; IPv4 glue precedes IPv6 in the
          // combined list whatever the order.
          if (PathUtils.usesIpv4(DEFAULT_FLAGS)) {
            Collections.shuffle(ipv4Targets, random);
          }
          if (PathUtils.usesIpv6(DEFAULT_FLAGS)) {
            Collections.shuffle(ipv6Targets, random);
          }
          List<InetAddress> combined = new ArrayList<>(cardinality);
          combined.addAll(ipv4Targets);
          combined.addAll(ipv6Targets);
          targets = Collections.unmodifiableList(combined);
        }

        for (Iterator<InetAddress> targetIt = targets.iterator();
             targetIt.hasNext();) {
          InetAddress target = targetIt.next();
          try {
            // The first glue address that leads to a result ends the whole call.
            return queryServer(resolution, query, target);

          } catch (LoopException ex) {
            throw ex;
          } catch (IOException ex) {
            LOGGER.log(Level.FINER, "Exception while recursing", ex);
            // A failed attempt gives back one step, so failed branches use less of the budget
            // needed for the remaining servers.
            --resolution.steps;
            suppressed.add(ex);
            // Because such servers are dropped, the next loop resolves only names whose glue was
            // absent or not tried.
            if (!targetIt.hasNext()) {
              // Every address of this name server failed
              it.remove();
            }
          }
        }
      }

      // Recursively resolve the name server addresses.
      for (Candidate candidate : candidates) {
        DnsQuestion original = query.getFirstQuestion();
        DnsClass name = ((NameRecord) candidate.record).target;

        // Skip a name server whose name is the one asked about when the
        // question is for A or AAAA records.
        if (!original.name.equals(name)
            || (original.type != DnsRecordType.A
              && original.type != DnsRecordType.AAAA)) {
          LookupResult addresses;
          try {
            // A server whose name is the one being asked for A or AAAA would need this same
            // question answered first, so it is skipped. lookupAddresses resolves from the
            // starting servers with the same Resolution, sharing its visited map and steps.
            addresses = lookupAddresses(resolution, name);
          } catch (IOException ex) {
            --resolution.steps;
            suppressed.add(ex);
            continue;
          }

          // Each resolved address is tried in turn; a failure is collected and the next address
          // tried.
          if (addresses != null) {
            for (InetAddress addr : (List<InetAddress>) addresses.addresses) {
              try {
                return queryServer(resolution, query, addr);
              } catch (IOException ex) {
                --resolution.steps;
                suppressed.add(ex);
              }
            }
          }
        }
      }

      // NoAnswerException is thrown whenever throwCombined returns; when the authority section
      // named no servers, nothing was tried and suppressed is empty.
      CompositeIOException.throwCombined(suppressed);
      throw new NoAnswerException("Did not receive an authoritative answer,"
          + " nor did the result contain any glue records");
    }
  }

  public LookupResult lookupAddresses(Resolution resolution,
                                      DnsClass domain) throws IOException {
    // Each family enabled by the inherited flags gets its own single-question query, resolved
    // iteratively with the same Resolution, so these lookups share its visited map and step limit.
    List<InetAddress> ipAddrs = new ArrayList<>(8);
    List<InetAddress> aaaaAddrs = new ArrayList<>(8);

    if (PathUtils.usesIpv4(flags)) {
      DnsQuestion ipQuery = new DnsQuestion(domain, DnsRecordType.A);
      DnsMessageBuilder ipTemplate = DnsMessage.newBuilder();
      ipTemplate.questions = new ArrayList<>(1);
      ipTemplate.questions.add(ipQuery);
      // Masking keeps the low 16 bits as the transaction id; for example, -1 & 0xFFFF = 65535.
      ipTemplate.transactionId = ID_RANDOM.nextInt() & 0xFFFF;

      DnsMessage ipRequest = new DnsMessage(prepare(ipTemplate));
      EventDispatcher result = resolve(resolution, ipRequest);

      DnsMessage response = result != null ? (DnsMessage) result.delegate : null;
      if (response != null) {
        // Answers matching the question become addresses tagged with the looked-up name. A CNAME
        // for that name restarts the whole lookup for its target and discards addresses gathered
        // so far, including IPv4 ones when the alias appears in the AAAA reply.
        for (Object item : response.answers) {
          Candidate answer = (Candidate) item;
          if (answer.matches(ipQuery)) {
            IpAddress record = (IpAddress) answer.record;
            InetAddress ipAddr;
            try {
              ipAddr = InetAddress.getByAddress(domain.value, record.addressBytes.clone());
            } catch (UnknownHostException e) {
              throw new RuntimeException(e);
            }
            ipAddrs.add(ipAddr);
          } else if (answer.type == DnsRecordType.CNAME
              && answer.name.equals(domain)) {
            // The name is actually an alias. Retry.
            domain = ((CnameRecord) answer.record).target;
            // Each retry sends new queries through resolve, so a chain of aliases counts against
            // the shared step limit.
            return lookupAddresses(resolution, domain);
          }
        }
      }
    }

    if (PathUtils.usesIpv6(flags)) {
      DnsQuestion aaaaQuery = new DnsQuestion(domain, DnsRecordType.AAAA);
      DnsMessageBuilder aaaaTemplate = DnsMessage.newBuilder();
      aaaaTemplate.questions = new ArrayList<>(1);
      aaaaTemplate.questions.add(aaaaQuery);
      aaaaTemplate.transactionId = ID_RANDOM.nextInt() & 0xFFFF;

      DnsMessage aaaaRequest = new DnsMessage(prepare(aaaaTemplate));
      EventDispatcher result = resolve(resolution, aaaaRequest);

      DnsMessage response = result != null ? (DnsMessage) result.delegate : null;
      if (response != null) {
        for (Object item : response.answers) {
          Candidate answer = (Candidate) item;
          if (answer.matches(aaaaQuery)) {
            AaaaRecord record = (AaaaRecord) answer.record;
            InetAddress aaaaAddr;
            try {
              aaaaAddr = InetAddress.getByAddress(domain.value, record.addressBytes.clone());
            } catch (UnknownHostException e) {
              throw new RuntimeException(e);
            }
            aaaaAddrs.add(aaaaAddr);
          } else if (answer.type == DnsRecordType.CNAME
              && answer.name.equals(domain)) {
            // The name is actually an alias. Retry.
            domain = ((CnameRecord) answer.record).target;
            return lookupAddresses(resolution, domain);
          }
        }
      }
    }

    // Either list may be empty, for example when every answer was for another name; random is
    // passed along with them.
    return new LookupResult(ipAddrs, aaaaAddrs, random);
  }
}
